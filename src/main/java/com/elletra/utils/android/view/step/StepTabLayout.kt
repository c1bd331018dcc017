/*
 * Shows a row of step tabs separated by divider views and drives them from one fractional progress
 * value. Every child added, whether by addStep, setAllSteps or XML inflation, passes through the
 * overridden addView or addViewInLayout, where each tab after the first gets a divider placed
 * before it, inherits the current colors and sizes and gets a click listener. The progress setter
 * is then rerun so new children show the current state. Tabs and dividers are found by type on
 * each access, so style setters reach every child present. ViewPager and ViewPager2 hooks feed
 * scroll position into progress, rebuild steps on adapter changes and turn tab clicks into page
 * changes.
 */
package com.elletra.utils.android.view.step

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.elletra.utils.android.R
import com.elletra.utils.android.dpToPx
import com.elletra.utils.android.getThemeColor
import kotlin.math.max

/**
 * Layout that presents different steps of a progression to the user.
 */
class StepTabLayout
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    // Divider i sits between tab i and tab i+1 and gets progress minus i, floored at 0. With
    // progress 1.5, divider 0 gets 1.5 and is fully lit, divider 1 gets 0.5 and lights half its
    // indicators, and divider 2 gets 0 and is dark. A tab is CURRENT when progress minus 1 is
    // below its index and the index is at most progress, PAST when only the second holds, FUTURE
    // otherwise; for 1.5 tab 0 is PAST, tab 1 CURRENT and tab 2 onward FUTURE, and for exactly 2.0
    // tab 2 becomes CURRENT.
    var progress: Float = 0f
        set(value) {
            field = value

            dividers.forEachIndexed { i, divider -> divider.setProgress(max(0f, progress - i)) }

            tabs.forEachIndexed { i, tab ->
                when {
                    progress - 1 < i && i <= progress -> tab.setState(StepState.CURRENT)
                    i <= progress -> tab.setState(StepState.PAST)
                    else -> tab.setState(StepState.FUTURE)
                }
            }
        }

    var colorOn = context.getThemeColor(R.attr.colorAccent)
        set(value) {
            field = value
            dividers.forEach { it.colorOn = value }
            tabs.forEach { it.colorOn = value }
        }

    var colorOff = Color.GRAY
        set(value) {
            field = value
            dividers.forEach { it.colorOff = value }
            tabs.forEach { it.colorOff = value }
        }

    var sizeStepIndicatorNormal = 12.dpToPx()
        set(value) {
            field = value
            tabs.forEach { it.indicatorSizeNormal = value }
        }
    var sizeStepIndicatorCurrent = 12.dpToPx()
        set(value) {
            field = value
            tabs.forEach { it.indicatorSizeCurrent = value }
        }

    var sizeDividerIndicator = 3.dpToPx()
        set(value) {
            field = value
            dividers.forEach { it.indicatorSize = value }
        }

    var enableClicks: Boolean = true
        set(value) {
            // The equality check avoids reattaching or clearing listeners when the value does not
            // change.
            if (field == value) return
            field = value

            // Listeners are rebuilt with each tab's position in the current child order.
            tabs.forEachIndexed { i, tab ->
                if (value) attachClickListener(tab, i) else tab.setOnClickListener(null)
            }
        }

    var onStepClickListener: OnStepClickListener? = null

    // Set by setupWithViewPager so tab clicks move the pager; it is called after the public
    // listener.
    internal var internalOnStepClickListener: OnStepClickListener? = null

    private val dividers: List<StepTabDividerView>
        get() = children.filterIsInstance<StepTabDividerView>().toList()

    private val tabs: List<StepTabView>
        get() = children.filterIsInstance<StepTabView>().toList()

    init {
        clipToPadding = false
        clipChildren = false
        // The 4 dp default padding applies only when no side has padding of its own.
        if (paddingBottom == 0 && paddingTop == 0 && paddingStart == 0 && paddingEnd == 0) {
            4.dpToPx().let {
                setPadding(it, it, it, it)
            }
        }
        // Runs the property setters, which at this point have no children to update, so the values
        // are stored for later children.
        applyAttributes(attrs, defStyleAttr)

        alignItems = AlignItems.CENTER
        justifyContent = JustifyContent.SPACE_AROUND
    }


    // Runs before the child is actually added, so the checks below see only the children already
    // present.
    private fun prepareChild(child: View?, params: ViewGroup.LayoutParams?) {
        if (child is StepTabView) {
            // A divider is appended ahead of every tab except the first, so tabs and dividers
            // alternate when tabs are appended.
            if (children.any { it is StepTabView }) {
                addDivider()
            }

            val flexBoxParams = params as? LayoutParams
            // Only Flexbox params can take a grow factor; tabs then share the spare width while
            // dividers stay at their wrapped size.
            flexBoxParams?.flexGrow = 1f

            child.colorOff = colorOff
            child.colorOn = colorOn
            child.indicatorSizeCurrent = sizeStepIndicatorCurrent
            child.indicatorSizeNormal = sizeStepIndicatorNormal
            // The tab count before insertion equals the new tab's position when it is appended at
            // the end.
            val index = tabs.size
            if (enableClicks) {
                attachClickListener(child, index)
            }
        }
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs ?: return

        // Each attribute falls back to the current field value, and the typed array is recycled
        // once all values are read.
        context.obtainStyledAttributes(attrs, R.styleable.StepTabLayout, defStyleAttr, 0).apply {
            colorOn = getColor(R.styleable.StepTabLayout_color_on, colorOn)
            colorOff = getColor(R.styleable.StepTabLayout_color_off, colorOff)
            progress = getFloat(R.styleable.StepTabLayout_progress, progress)
            sizeStepIndicatorNormal = getDimensionPixelSize(
                R.styleable.StepTabLayout_size_step_indicator_normal, sizeStepIndicatorNormal
            )
            sizeStepIndicatorCurrent = getDimensionPixelSize(
                R.styleable.StepTabLayout_size_step_indicator_current, sizeStepIndicatorCurrent
            )
            sizeDividerIndicator = getDimensionPixelSize(
                R.styleable.StepTabLayout_size_divider_indicator, sizeDividerIndicator
            )
            enableClicks = getBoolean(R.styleable.StepTabLayout_enableClicks, enableClicks)
        }.recycle()
    }

    private fun attachClickListener(tab: StepTabView, index: Int) {
        tab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onStepClickListener?.onStepClick(tab, index)
                // Both listeners receive the same tab and index.
                internalOnStepClickListener?.onStepClick(tab, index)
            }
        })
    }

    protected fun addDivider() {
        addView(StepTabDividerView(context).apply {
            colorOn = this@StepTabLayout.colorOn
            colorOff = this@StepTabLayout.colorOff
            // A new divider copies the current colors and divider indicator size from the layout.
            indicatorSize = sizeDividerIndicator
        }, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun addStep(step: Step) {
        addView(
            StepTabView(context).apply { setStep(step) },
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun createViewPagerListener(viewPager: ViewPager): ViewPagerPageListener {
        return ViewPagerPageListener(viewPager)
    }

    fun createViewPager2Listener(viewPager: ViewPager2): ViewPager2PageListener {
        return ViewPager2PageListener(viewPager)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        prepareChild(child, params)
        super.addView(child, index, params)
        // Reassigning progress reruns its setter so the new tab state and divider fill match the
        // current value.
        progress = progress
    }

    override fun addViewInLayout(
        child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean
    ): Boolean {
        prepareChild(child, params)
        return super.addViewInLayout(child, index, params, preventRequestLayout)
            .also { progress = progress }
    }

    fun setAllSteps(vararg steps: Step) {
        // Dividers are removed too; they are recreated as the steps are added again.
        removeAllViews()
        steps.forEach { addStep(it) }
    }

    /**
     * Form a step tab with the items from the adapter.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(createViewPager2Listener(viewPager))
        // Steps are built only from the adapter present now; this observer reacts only to
        // onChanged, not to item range notifications.
        viewPager.adapter?.let { adapter ->
            setStepsFromAdapter(adapter)
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    setStepsFromAdapter(adapter)
                }
            })
        }
        internalOnStepClickListener =
            object : OnStepClickListener {
                override fun onStepClick(step: StepTabView, position: Int) {
                    // Smooth scrolling produces scroll callbacks that then update progress.
                    viewPager.setCurrentItem(position, true)
                }
            }
    }

    /**
     * Form a step tab with the items from the adapter.
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(createViewPagerListener(viewPager))
        // A replacement adapter gets its own observer and an immediate rebuild of the steps.
        viewPager.addOnAdapterChangeListener { _, _, newAdapter ->
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(object : DataSetObserver() {
                    override fun onChanged() {
                        setStepsFromPagerAdapter(newAdapter)
                    }
                })
                setStepsFromPagerAdapter(newAdapter)
            }
        }
        viewPager.adapter?.let { adapter ->
            adapter.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    setStepsFromPagerAdapter(adapter)
                }
            })
            setStepsFromPagerAdapter(adapter)
        }
        internalOnStepClickListener =
            object : OnStepClickListener {
                override fun onStepClick(step: StepTabView, position: Int) {
                    viewPager.setCurrentItem(position, true)
                }
            }
    }

    private fun setStepsFromAdapter(adapter: RecyclerView.Adapter<*>) {
        // Titles come from the adapter only if it implements StepTitleProvider; otherwise, or for
        // a null title, each step gets an empty title.
        val stepTitleProvider = (adapter as? StepTitleProvider)
        val steps = mutableListOf<Step>()
        val itemCount = adapter.itemCount
        repeat(itemCount) {
            steps.add(Step(stepTitleProvider?.getStepTitle(it) ?: ""))
        }
        setAllSteps(*steps.toTypedArray())
    }

    private fun setStepsFromPagerAdapter(adapter: PagerAdapter) {
        val steps = mutableListOf<Step>()
        val itemCount = adapter.count
        repeat(itemCount) {
            // A null page title gives an empty step title; one step is created per page.
            steps.add(Step(adapter.getPageTitle(it)?.toString() ?: ""))
        }
        setAllSteps(*steps.toTypedArray())
    }

    inner class ViewPager2PageListener(private val viewPager: ViewPager2) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            // Combines page index and scroll fraction, so page 2 scrolled 30% toward page 3 gives
            // progress 2.3.
            progress = position + positionOffset
        }

        override fun onPageSelected(position: Int) {
            // Sync the progress with the pager's current item
            if (position == 0) {
                // Only a selection of page 0 resets progress to the pager's current item; other
                // selections rely on scroll callbacks.
                progress = viewPager.currentItem.toFloat()
            }
        }
    }

    inner class ViewPagerPageListener(private val viewPager: ViewPager) :
        ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            // Same mapping as the ViewPager2 listener: page index plus scroll fraction.
            progress = position + positionOffset
        }

        override fun onPageSelected(position: Int) {
            // Sync the progress with the pager's current item
            if (position == 0) {
                // Only a selection of page 0 snaps progress to the current item.
                progress = viewPager.currentItem.toFloat()
            }
        }
    }

    open class Step(val title: String)

    fun interface StepTitleProvider {
        /**
         * A null return is shown as an empty title.
         */
        fun getStepTitle(position: Int): String?
    }
}
