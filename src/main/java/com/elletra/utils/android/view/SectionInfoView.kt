/*
 * Lays out a titled card of text lines. A TextView title sits above a MaterialCardView, which
 * holds an optional end-aligned image and a RecyclerView of string entries. XML attributes are
 * read first in init because the views built next take their styles, paddings, gaps and texts from
 * the fields that reading fills. The comma-separated entries attribute then goes to setEntries.
 * Clickability, click listeners and touch interception are routed to the card rather than to this
 * layout.
 */
package com.elletra.utils.android.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.elletra.utils.android.R

class SectionInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The nullable fields stay null when their attribute is absent, detected by the -1 default,
     * and init then skips the matching step.
     */
    @StyleRes
    private var titleAppearance: Int? = null

    @StyleRes
    private var entryAppearance: Int? = null

    @StyleRes
    private var cardStyle: Int? = null

    @DrawableRes
    private var drawableRes: Int? = null

    /**
     * One pixel value is used for both image width and height. Null leaves both at WRAP_CONTENT.
     */
    private var drawableSize: Int? = null
    /**
     * The non-null sizes default to 0 and keep their current value when the attribute is missing,
     * because readAttributes passes that value as the default.
     */
    private var cardPadding: Int = 0
    private var cardElevation: Int? = null
    private var padding: Int = 0
    private var titleCardGap: Int = 0
    private var entryGap: Int = 0
    /**
     * This is the adapter's backing array. setEntries replaces it.
     */
    private var entries: Array<out String> = arrayOf()

    private val entryAdapter = EntryAdapter()

    /**
     * With clipToPadding off, entries are still drawn inside the card padding set on this list in
     * init.
     */
    private val recyclerView = RecyclerView(context).apply {
        clipToPadding = false
        layoutManager = LinearLayoutManager(context)
        adapter = entryAdapter
    }

    private var titleText: String = ""
    private var allCaps: Boolean = true

    private val titleView: TextView
    private val cardView: MaterialCardView

    init {
        // This must run before anything below, since the views read the fields it fills. The local
        // shadows the field, which stays empty until setEntries.
        val entries = readAttributes(attrs, defStyleAttr)
        orientation = VERTICAL
        clipToPadding = false
        setPadding(padding, padding, padding, padding)
        // setTextAppearance(int) needs API 23. Older versions use the deprecated overload that
        // takes a Context.
        titleView = TextView(context).also { titleView ->
            titleAppearance?.let { titleAppearance ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    titleView.setTextAppearance(titleAppearance)
                } else {
                    @Suppress("DEPRECATION")
                    titleView.setTextAppearance(context, titleAppearance)
                }
            }
            addView(titleView)
            // These params replace the defaults addView generated, so the title spans the full
            // width.
            titleView.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            titleView.isAllCaps = allCaps
            titleView.text = titleText
        }
        // cardStyle is applied as a theme over the context rather than as a defStyle argument.
        cardView = (cardStyle?.let { MaterialCardView(ContextThemeWrapper(context, it)) }
            ?: MaterialCardView(context)).also { cardView ->
            drawableRes?.let { drawableRes ->
                val imageView = ImageView(context)
                imageView.setImageResource(drawableRes)
                // The image is added before the list, so the FrameLayout draws the list over it
                // wherever they overlap.
                cardView.addView(imageView)
                (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                    height = drawableSize ?: WRAP_CONTENT
                    width = drawableSize ?: WRAP_CONTENT
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    // The image's margin equals cardPadding, so it lines up with the list's inner
                    // padding.
                    setMargins(cardPadding, cardPadding, cardPadding, cardPadding)
                }.let { lp -> imageView.layoutParams = lp }
            }
            recyclerView.setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
            cardView.addView(recyclerView)
            (recyclerView.layoutParams as FrameLayout.LayoutParams).apply {
                width = MATCH_PARENT
                height = WRAP_CONTENT
            }.let { lp -> recyclerView.layoutParams = lp }
        }
        addView(cardView)
        (cardView.layoutParams as LayoutParams).apply {
            width = MATCH_PARENT
            height = WRAP_CONTENT
            // titleCardGap is the only space between the title and the card.
            topMargin = titleCardGap
        }.let { lp -> cardView.layoutParams = lp }
        // Elevation changes only when the attribute was given. Otherwise the card keeps its
        // style's elevation.
        cardElevation?.toFloat()?.let { cardView.cardElevation = it }
        // The spread passes the parsed array to the vararg setter.
        setEntries(*entries)
    }

    /**
     * Fills the style fields as a side effect and returns the entries attribute split on commas.
     * The split is not trimmed, so "a, b" yields "a" and " b". It returns an empty array when
     * attrs is null or the attribute is missing.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int): Array<String> {
        return attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SectionInfoView,
                defStyleAttr,
                0
            )
            // getResourceId falls back to -1, which is turned into null.
            titleAppearance =
                typedArray.getResourceId(
                    R.styleable.SectionInfoView_section_title_appearance,
                    -1
                ).takeUnless { it == -1 }
            entryAppearance =
                typedArray.getResourceId(
                    R.styleable.SectionInfoView_section_entry_appearance,
                    -1
                ).takeUnless { it == -1 }
            cardStyle =
                typedArray.getResourceId(R.styleable.SectionInfoView_section_card_style, -1)
                    .takeUnless { it == -1 }
            drawableRes =
                typedArray.getResourceId(R.styleable.SectionInfoView_section_drawable, -1)
                    .takeUnless { it == -1 }
            drawableSize =
                typedArray.getDimensionPixelSize(R.styleable.SectionInfoView_section_drawable_size, -1)
                    .takeUnless { it == -1 }
            cardPadding =
                typedArray.getDimensionPixelSize(
                    R.styleable.SectionInfoView_section_card_padding,
                    cardPadding
                )
            padding =
                typedArray.getDimensionPixelSize(R.styleable.SectionInfoView_section_padding, padding)
            entryGap =
                typedArray.getDimensionPixelSize(R.styleable.SectionInfoView_section_entry_gap, entryGap)
            // The elevation is read as whole pixels and converted to a float in init.
            cardElevation =
                typedArray.getDimensionPixelSize(
                    R.styleable.SectionInfoView_section_card_elevation,
                    -1
                )
                    .takeUnless { it == -1 }
            titleCardGap =
                typedArray.getDimensionPixelSize(
                    R.styleable.SectionInfoView_section_title_card_gap,
                    titleCardGap
                )
            allCaps =
                typedArray.getBoolean(R.styleable.SectionInfoView_section_title_all_caps, allCaps)
            // A missing title attribute keeps the empty default.
            titleText =
                typedArray.getString(R.styleable.SectionInfoView_section_title_name) ?: titleText

            (typedArray.getString(R.styleable.SectionInfoView_section_entries)
                ?.split(",")?.toTypedArray() ?: emptyArray()).also {
                // Recycling happens inside also, after the last read, while the split array is
                // still returned.
                typedArray.recycle()
            }
        } ?: emptyArray()
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    fun getEntries(): Array<out String> = entries

    override fun setClickable(clickable: Boolean) {
        // Only the card becomes clickable. This layout's own clickable flag is left unchanged.
        cardView.isClickable = clickable
    }

    /**
     * Returns whatever the card's own intercept check gives for the same event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        cardView.onInterceptTouchEvent(ev)

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener fires only for taps on the card, not on the title or the outer padding.
        cardView.setOnClickListener(listener)
    }

    fun setEntries(vararg entries: String) {
        this.entries = entries
        // Layout is unsuppressed only around the notify, so the list can lay out the new entries.
        // Afterwards it stays frozen until the next setEntries.
        recyclerView.suppressLayout(false)
        entryAdapter.notifyDataSetChanged()
        recyclerView.suppressLayout(true)
    }

    /**
     * Uses one view type: each holder wraps a single TextView styled with entryAppearance.
     */
    inner class EntryAdapter : RecyclerView.Adapter<EntryAdapter.EntryViewHolder>() {

        @Suppress("DEPRECATION")
        private fun createTextView() = TextView(context).apply {
            entryAppearance?.let { appearance ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setTextAppearance(appearance)
                } else {
                    setTextAppearance(context, appearance)
                }
            }
        }

        /**
         * The count is read from the outer view's current entries array.
         */
        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
            EntryViewHolder(createTextView())

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            holder.textView.text = entries[position]
            // The first entry gets no top padding and every later one gets entryGap. With entryGap
            // 8 and three entries, the top paddings are 0, 8, 8. This is set on every bind because
            // a holder may be reused at another position.
            holder.textView.setPadding(
                0,
                if (position == 0) 0 else entryGap,
                0,
                0
            )
        }

        inner class EntryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    }

}
