// Replacement for the fastscroll library's FastScrollView (not served by any registry): a list with a handle
// at its right edge that scrolls the list by dragging and, while dragged, shows the adapter's section text.
// Only the members that the app calls, written from its callers.
package com.l4digital.fastscroll

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FastScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context)
    private val bubble = TextView(context).apply { visibility = GONE }
    // A plain bar, as the library's handle is art, not text.
    private val handle = View(context).apply { setBackgroundColor(Color.GRAY) }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(handle, LayoutParams((8 * resources.displayMetrics.density).toInt(), LayoutParams.MATCH_PARENT, Gravity.END))
        handle.setOnTouchListener { _, event -> onHandleTouched(event) }
    }

    private fun onHandleTouched(event: MotionEvent): Boolean {
        val adapter = recyclerView.adapter ?: return false
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            bubble.visibility = GONE
            return true
        }
        val count = adapter.itemCount
        if (count == 0 || height == 0) return true
        val position = (event.y / height * count).toInt().coerceIn(0, count - 1)
        recyclerView.scrollToPosition(position)
        (adapter as? FastScroller.SectionIndexer)?.let {
            bubble.text = it.getSectionText(position)
            bubble.visibility = VISIBLE
        }
        return true
    }
}
