/*
 * Draws a row of four small round indicators that sit between step tabs and light up in proportion
 * to a fractional progress. The indicators are created once in init; later the size setter resizes
 * them, while the margin is only read at creation and colors are read on each setProgress call.
 */
package com.elletra.utils.android.view.step

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.elletra.utils.android.R
import com.elletra.utils.android.dpToPx
import com.elletra.utils.android.getThemeColor
import com.elletra.utils.android.view.RoundIndicatorView

internal open class StepTabDividerView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    val numberOfIndicators = 4

    // Rewrites width and height of every existing indicator and reassigns the params so the row
    // lays out again.
    var indicatorSize = 3.dpToPx()
        set(value) {
            field = value
            for (indicator in roundIndicatorViews) {
                val params = indicator.layoutParams as ViewGroup.LayoutParams
                params.height = value
                params.width = value
                indicator.layoutParams = params
            }
        }

    var indicatorMargin = 1.dpToPx()

    var colorOn = context.getThemeColor(R.attr.colorAccent)
    var colorOff = Color.GRAY

    private val roundIndicatorViews: List<RoundIndicatorView>
        get() = children.filterIsInstance<RoundIndicatorView>().toList()

    init {
        readAttributes(attrs, defStyleAttr)
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.SPACE_AROUND
        alignItems = AlignItems.CENTER

        repeat(numberOfIndicators) {
            addView(
                RoundIndicatorView(context),
                LayoutParams(indicatorSize, indicatorSize).apply {
                    marginStart = indicatorMargin
                    marginEnd = indicatorMargin
                }
            )
        }
    }

    // Splits 0 to 1 into one equal bin per indicator and turns indicator i on when its bin start
    // is below progress; with four indicators and progress 0.5 the starts are 0, 0.25, 0.5 and
    // 0.75, so only the first two are on, and progress 0 turns all off.
    fun setProgress(progress: Float) {
        val indicators = roundIndicatorViews
        val binSize = 1.0f / indicators.size
        indicators.forEachIndexed { i, indicator ->
            indicator.setColor(if (binSize * i < progress) colorOn else colorOff)
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {

    }
}
