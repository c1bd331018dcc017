/*
 * Stand-in for materialrangebar (com.appyvet.materialrangebar), which no registry serves: a bar of ticks from
 * tickStart to tickEnd, tickInterval apart (the layout's mrb_tickStart, mrb_tickEnd and mrb_tickInterval, declared in
 * res/values/attrs_rangebar.xml), with a left and a right pin that a touch moves to the nearest tick, the right one
 * starting at the end. Only the members that the app calls.
 */
package com.appyvet.materialrangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChangeListener(rangeBar: RangeBar?, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String?, rightPinValue: String?)
        fun onTouchEnded(rangeBar: RangeBar)
        fun onTouchStarted(rangeBar: RangeBar?)
    }

    var tickStart = 0f
    var tickEnd = 100f
    var tickInterval = 1f
    var leftIndex = 0
        private set
    var rightIndex = tickCount - 1
        private set
    private var listener: OnRangeBarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        for (i in 0 until (attrs?.attributeCount ?: 0)) when (attrs!!.getAttributeName(i)) {
            "mrb_tickStart" -> tickStart = attrs.getAttributeFloatValue(i, tickStart)
            "mrb_tickEnd" -> tickEnd = attrs.getAttributeFloatValue(i, tickEnd)
            "mrb_tickInterval" -> tickInterval = attrs.getAttributeFloatValue(i, tickInterval)
        }
        rightIndex = tickCount - 1
    }

    private val tickCount get() = ((tickEnd - tickStart) / tickInterval).roundToInt() + 1
    val leftPinValue: String get() = valueOf(leftIndex)
    val rightPinValue: String get() = valueOf(rightIndex)

    private fun valueOf(index: Int): String {
        val value = tickStart + index * tickInterval
        return if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
    }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    /** Puts the pins at the ticks nearest to these values. */
    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) {
        // Out-of-range values are clamped to the first or last tick in this stub, while the
        // library's RangeBar throws IllegalArgumentException for them.
        setPins(indexOf(leftPinValue), indexOf(rightPinValue))
    }

    private fun indexOf(value: Float) = ((value - tickStart) / tickInterval).roundToInt().coerceIn(0, tickCount - 1)

    private fun setPins(left: Int, right: Int) {
        if (left == leftIndex && right == rightIndex) return
        leftIndex = minOf(left, right)
        rightIndex = maxOf(left, right)
        invalidate()
        listener?.onRangeChangeListener(this, leftIndex, rightIndex, leftPinValue, rightPinValue)
    }

    private fun xOf(index: Int) = paddingLeft + (width - paddingLeft - paddingRight) * index / maxOf(1f, tickCount - 1f)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        val index = ((event.x - paddingLeft) / span * (tickCount - 1)).roundToInt().coerceIn(0, tickCount - 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener?.onTouchStarted(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveNearestPin(index)
                listener?.onTouchEnded(this)
                return true
            }
        }
        moveNearestPin(index)
        return true
    }

    private fun moveNearestPin(index: Int) {
        if (abs(index - leftIndex) < abs(index - rightIndex)) setPins(index, rightIndex) else setPins(leftIndex, index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = 4 * resources.displayMetrics.density
        paint.color = Color.LTGRAY
        canvas.drawLine(xOf(0), y, xOf(tickCount - 1), y, paint)
        paint.color = Color.rgb(0, 121, 107)
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint)
        canvas.drawCircle(xOf(leftIndex), y, height / 4f, paint)
        canvas.drawCircle(xOf(rightIndex), y, height / 4f, paint)
    }
}
