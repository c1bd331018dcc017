/*
 * Covers StepTabLayout, a row of step tabs separated by dividers. A float progress colours reached
 * steps with color_on and later ones with color_off, and enlarges the current step's indicator.
 * The helpers take the layout apart by child type: StepTabView children are tabs, and every other
 * child is a divider made of RoundIndicatorView dots. Steps come either from setAllSteps or from a
 * connected ViewPager or ViewPager2. The pager's page titles or StepTitleProvider name the steps,
 * its current item drives progress, and a tab click moves it.
 */
package com.elletra.utils.android

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewpager.widget.PagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.elletra.utils.android.view.RoundIndicatorView
import com.elletra.utils.android.view.step.OnStepClickListener
import com.elletra.utils.android.view.step.StepTabLayout
import com.elletra.utils.android.view.step.StepTabView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepTabLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /**
     * Tabs and dividers are told apart only by type, so any child that is not a StepTabView counts
     * as a divider.
     */
    private fun StepTabLayout.tabs() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<StepTabView>()
    private fun StepTabLayout.dividers() = (0 until childCount).map { getChildAt(it) }.filter { it !is StepTabView }
    private fun ViewGroup.indicators() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RoundIndicatorView>()
    /**
     * A tab's title is read from the text of its first child.
     */
    private fun StepTabView.title() = (getChildAt(0) as TextView).text.toString()
    private fun StepTabView.indicator() = indicators().single()

    /**
     * color_on is green and color_off is red, so Color.GREEN and Color.RED in the asserts mean on
     * and off.
     */
    private fun layout() = StepTabLayout(
        context,
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.color_on, "#00FF00")
            .addAttribute(R.attr.color_off, "#FF0000")
            .build()
    ).apply { setAllSteps(StepTabLayout.Step("Car"), StepTabLayout.Step("Card"), StepTabLayout.Step("Key")) }

    @Test
    fun progressMarksPastCurrentAndFutureSteps() {
        val layout = layout()
        // The current size is set to twice the normal size, so the enlarged indicator shows up as
        // scale 2.
        layout.sizeStepIndicatorCurrent = layout.sizeStepIndicatorNormal * 2
        assertEquals(listOf("Car", "Card", "Key"), layout.tabs().map { it.title() })
        // Tabs and dividers alternate.
        assertEquals(listOf(true, false, true, false, true), (0 until layout.childCount).map { layout.getChildAt(it) is StepTabView })

        // At 1.5, steps 0 and 1 are lit and step 2 is not. The fraction .5 lights half of the
        // second divider's four dots, which is 2 of 4.
        layout.progress = 1.5f
        // The 200 ms idle lets the indicator changes settle before colours and scales are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val (car, card, key) = layout.tabs()
        assertEquals(listOf(Color.GREEN, Color.GREEN, Color.RED), listOf(car, card, key).map { it.indicator().getColor() })
        // Only the current step (the one that progress is moving into) is enlarged.
        assertEquals(listOf(1f, 2f, 1f), listOf(car, card, key).map { it.indicator().scaleX })
        // The first divider is full, the second half lit.
        assertEquals(
            listOf(listOf(Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN), listOf(Color.GREEN, Color.GREEN, Color.RED, Color.RED)),
            layout.dividers().map { divider -> (divider as ViewGroup).indicators().map { it.getColor() } }
        )

        // At 0 the first step is already lit, so a step counts as reached when its index is at
        // most progress. The colours are read without idling.
        layout.progress = 0f
        assertEquals(listOf(Color.GREEN, Color.RED, Color.RED), layout.tabs().map { it.indicator().getColor() })
    }

    @Test
    fun clickingAStepReportsItUnlessClicksAreOff() {
        val layout = layout()
        val clicks = mutableListOf<Int>()
        layout.onStepClickListener = object : OnStepClickListener {
            override fun onStepClick(step: StepTabView, position: Int) { clicks += position }
        }
        layout.tabs()[2].performClick()
        // With clicks off, the click on the middle tab is dropped, so only positions 2 and 0 are
        // reported.
        layout.enableClicks = false
        layout.tabs()[1].performClick()
        layout.enableClicks = true
        layout.tabs()[0].performClick()
        assertEquals(listOf(2, 0), clicks)
    }

    @Test
    fun stepsFollowAViewPager() {
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun getPageTitle(position: Int) = "Page $position"
            override fun isViewFromObject(view: View, item: Any) = view === item
            // Pages are bare views added to the container so the pager can lay them out.
            override fun instantiateItem(container: ViewGroup, position: Int) = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        // The pager is attached to an activity and the looper idled, so it is laid out before the
        // layout connects to it.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(pager)
        shadowOf(Looper.getMainLooper()).idle()
        val layout = layout()
        layout.setupWithViewPager(pager)
        // Titles come from getPageTitle and replace the three steps set in layout().
        assertEquals(listOf("Page 0", "Page 1", "Page 2"), layout.tabs().map { it.title() })

        // Moving the pager without smooth scrolling sets progress to the page index, 1.
        pager.setCurrentItem(1, false)
        assertEquals(1f, layout.progress)
        // A tab click moves the pager to that tab's page.
        layout.tabs()[2].performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun stepsFollowAViewPager2AndItsAdapter() {
        val titles = mutableListOf("Key", "Address")
        // A ViewPager2 adapter has no page titles, so this adapter also implements
        // StepTitleProvider to name the steps.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StepTabLayout.StepTitleProvider {
            override fun getItemCount() = titles.size
            override fun getStepTitle(position: Int) = titles[position]
            // ViewPager2 requires pages that fill it, so each page view is given match-parent
            // layout params.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val pager = ViewPager2(context).apply { this.adapter = adapter }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(pager)
        shadowOf(Looper.getMainLooper()).idle()
        val layout = layout()
        layout.setupWithViewPager(pager)
        assertEquals(listOf("Key", "Address"), layout.tabs().map { it.title() })

        titles += "Payment"
        // notifyDataSetChanged alone is enough to rebuild the tabs, so the layout observes the
        // adapter.
        adapter.notifyDataSetChanged()
        assertEquals(listOf("Key", "Address", "Payment"), layout.tabs().map { it.title() })

        layout.tabs()[2].performClick()
        // The looper is idled before currentItem and progress are read, and progress then equals
        // the page index, 2.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(2f, layout.progress)
    }
}
