/*
 * Draws a filled shape that becomes a pill or a circle. A MaterialShapeDrawable takes the
 * small-component shape appearance. onLayout sizes it to the view and sets its corners to half the
 * shorter side, and onDraw paints it. setColor changes the drawable's fill and requests a redraw.
 */
package com.elletra.utils.android.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.elletra.utils.android.R
import kotlin.math.absoluteValue
import kotlin.math.min

@Suppress("JoinDeclarationAndAssignment")
class RoundIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These fields are assigned in init, which the JoinDeclarationAndAssignment suppression
     * allows.
     */
    private val shapeAppearanceModel: ShapeAppearanceModel
    private val shapeDrawable: MaterialShapeDrawable
    private val bounds: Rect
    private var color: Int

    fun getColor() = color

    init {
        shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_MaterialComponents_SmallComponent,
            0
        ).build()
        shapeDrawable = MaterialShapeDrawable().apply {
            setShapeAppearanceModel(shapeAppearanceModel)
        }
        bounds = Rect()
        color = Color.GRAY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shapeDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = (right - left).absoluteValue
        val h = (top - bottom).absoluteValue
        // Bounds keep left and top at 0 because onDraw paints in the view's own coordinates, so
        // only the size changes.
        bounds.right = w
        bounds.bottom = h
        shapeDrawable.bounds = bounds
        // The integer halves give a 40x20 view 10px corners, which makes a pill, and a square view
        // full circle corners.
        shapeDrawable.shapeAppearanceModel = shapeAppearanceModel.withCornerSize(min(w / 2, h / 2).toFloat())
    }

    fun setColor(color: Int) {
        this.color = color
        // A single-color state list gives the same fill in every view state.
        shapeDrawable.fillColor = ColorStateList.valueOf(this.color)
        invalidate()
    }

}
