/*
 * A column flexbox that shows a step title above a round indicator, used as one tab of a step bar.
 * The title comes from the step_title XML attribute, or later from setStep. setState recolors the
 * indicator and animates its scale. The indicator is always laid out at indicatorSizeNormal, and
 * the current size is reached by scaling, not by resizing.
 */
package com.elletra.utils.android.view.step

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.elletra.utils.android.R
import com.elletra.utils.android.dpToPx
import com.elletra.utils.android.getThemeColor
import com.elletra.utils.android.view.RoundIndicatorView

class StepTabView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, set, defStyleAttr) {

    @ColorInt
    var colorOn: Int = context.getThemeColor(R.attr.colorAccent)

    @ColorInt
    var colorOff: Int = Color.GRAY

    /**
     * Sizes are in pixels. The indicator's layout params take indicatorSizeNormal once in init, so
     * later changes only affect the scale ratio computed in animateIndicatorScale.
     */
    var indicatorSizeNormal: Int = 10.dpToPx()
    var indicatorSizeCurrent: Int = 14.dpToPx()
    private val titleView = TextView(context)
    private val indicator = RoundIndicatorView(context)

    private var step: StepTabLayout.Step? = null

    init {
        // Runs first so that a step_title from XML is already in step when updateTitle runs at the
        // end of init.
        readAttributes(set, defStyleAttr)

        val outValue = TypedValue()
        // The true flag makes resolveAttribute follow references, so outValue holds a real
        // drawable resource id for the touch feedback background.
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        alignItems = AlignItems.CENTER
        flexDirection = FlexDirection.COLUMN
        // Lets the scaled-up indicator draw into this view's padding instead of being clipped at
        // it.
        clipToPadding = false
        addView(titleView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(indicator, FlexboxLayout.LayoutParams(indicatorSizeNormal, indicatorSizeNormal))
        updateTitle()
    }

    private fun animateIndicatorScale(indicatorSize: Int) {
        // For example, a normal size of 10dp and a current size of 14dp give a scale of 1.4, and
        // going back to normal gives 1.0.
        val scale = indicatorSize.toFloat() / indicatorSizeNormal
        val from = indicator.scaleX
        // Repeated setState calls with the same state start no animator. Otherwise the animation
        // starts from the current scaleX.
        if (indicator.scaleY == scale && indicator.scaleX == scale) {
            return
        }

        ValueAnimator.ofFloat(from, scale).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 125
            addUpdateListener {
                indicator.scaleX = it.animatedValue as Float
                indicator.scaleY = it.animatedValue as Float
            }
            start()
        }
    }

    private fun updateTitle() {
        titleView.text = step?.title
    }

    private fun readAttributes(set: AttributeSet?, defStyleAttr: Int) {
        if (set == null) {
            return
        }
        // Only the title is read from the attributes, and the TypedArray is recycled right after.
        context.obtainStyledAttributes(set, R.styleable.StepTabView, defStyleAttr, 0).apply {
            // A missing step_title leaves step null, so the title view shows no text.
            step = getString(R.styleable.StepTabView_step_title)?.let { StepTabLayout.Step(it) }
            recycle()
        }
    }

    /**
     * Past and current steps both use colorOn, and only the current step is enlarged. Future steps
     * use colorOff at normal size.
     */
    fun setState(state: StepState) {
        when (state) {
            StepState.PAST -> {
                indicator.setColor(colorOn)
                animateIndicatorScale(indicatorSizeNormal)
            }
            StepState.CURRENT -> {
                indicator.setColor(colorOn)
                animateIndicatorScale(indicatorSizeCurrent)
            }
            StepState.FUTURE -> {
                indicator.setColor(colorOff)
                animateIndicatorScale(indicatorSizeNormal)
            }
        }
    }

    /**
     * Changes only the title. The indicator keeps its state until setState is called.
     */
    fun setStep(step: StepTabLayout.Step) {
        this.step = step
        updateTitle()
    }
}
