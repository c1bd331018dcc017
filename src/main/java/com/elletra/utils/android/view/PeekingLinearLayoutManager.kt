package com.elletra.utils.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that sizes its children to a fraction of the available space
 * along its orientation, so that the next item peeks into view.
 * The fraction is controlled by [peekRatio].
 */
open class PeekingLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Fraction of the padded space each child gets along the orientation. With 0.7, 30% is left
     * for the next item to show.
     */
    open val peekRatio = 0.7F

    /**
     * Example: width 1080 with 40 px padding on each side gives 1000. At 0.7 the child is 700 px
     * wide, truncated by toInt.
     */
    private fun availableWidth() = width - paddingStart - paddingEnd
    private fun availableHeight() = height - paddingTop - paddingBottom

    /**
     * Only the axis of the orientation is changed; the cross axis keeps what the superclass
     * produced. The size is taken from the current width/height when the params are generated.
     */
    private fun applyPeekSize(p: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> p.width = (availableWidth() * peekRatio).toInt()
            VERTICAL -> p.height = (availableHeight() * peekRatio).toInt()
        }
        return p
    }

    /**
     * All three generation paths are overridden so every child is sized the same way, however its
     * params were created.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyPeekSize(super.generateDefaultLayoutParams()!!)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyPeekSize(super.generateLayoutParams(c, attrs)!!)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyPeekSize(super.generateLayoutParams(lp)!!)
    }

}
