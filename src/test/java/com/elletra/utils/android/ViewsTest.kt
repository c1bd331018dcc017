/*
 * Tests custom views and view helpers inside a Robolectric activity: a titled section card, a
 * peeking list layout, indicator drawing, copy on long click, starting activities, caching pager
 * fragments, hiding the keyboard, dp conversion and Boolean-to-visibility mapping. The show helper
 * puts a view into the activity at a fixed size and idles the main looper, so layout has run
 * before a test reads children or sizes.
 */
package com.elletra.utils.android

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.elletra.utils.android.view.CachedFragmentAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elletra.utils.android.view.PeekingLinearLayoutManager
import com.elletra.utils.android.view.RoundIndicatorView
import com.elletra.utils.android.view.SectionInfoView
import com.elletra.utils.android.view.addContentToClipboardOnLongClick
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewsTest {

    /**
     * Each test instance gets a fresh activity. context wraps it in a Material theme for the views
     * that need one.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light)

    /**
     * Places the view in a 1000 x 1000 px slot unless other sizes are given.
     */
    private fun show(view: View, width: Int = 1000, height: Int = 1000) {
        activity.setContentView(view, ViewGroup.LayoutParams(width, height))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sectionShowsItsTitleAndEntriesInAClickableCard() {
        // section_entries is one comma-separated string that becomes one row per entry, and
        // section_entry_gap is 10 px.
        val section = SectionInfoView(
            context,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.section_title_name, "Opening hours")
                .addAttribute(R.attr.section_entries, "Mon 8-20,Sat 10-14")
                .addAttribute(R.attr.section_entry_gap, "10px")
                .build()
        )
        show(section)
        val title = section.getChildAt(0) as TextView
        // The title text keeps its case as written. The upper case comes from its transformation
        // method, so the title is read through that method.
        assertEquals("OPENING HOURS", title.transformationMethod.getTransformation(title.text, title).toString())

        val card = section.getChildAt(1) as MaterialCardView
        val list = card.getChildAt(0) as RecyclerView
        val entries = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("Mon 8-20", "Sat 10-14"), entries.map { it.text.toString() })
        // The gap sits between entries only.
        assertEquals(listOf(0, 10), entries.map { it.paddingTop })

        // A click on the card reaches the listener set on the section itself.
        var clicks = 0
        section.setOnClickListener { clicks++ }
        card.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun peekingListSizesItemsSoTheNextOneShows() {
        val list = RecyclerView(context)
        list.layoutManager = PeekingLinearLayoutManager(context, Robolectric.buildAttributeSet().build(), 0, 0)
        // Padding of 50 px at the top and bottom leaves 1000 px of the 1100 px height for items.
        list.setPadding(0, 50, 0, 50)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        show(list, height = 1100)
        // 70% of the 1000 px inside the padding: two items, the second partly shown.
        assertEquals(listOf(700, 700), (0 until list.childCount).map { list.getChildAt(it).height })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundIndicatorIsAPillInItsColour() {
        val indicator = RoundIndicatorView(context)
        indicator.layout(0, 0, 40, 20)
        indicator.setColor(Color.RED)
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(20, 10))
        // The ends are half circles (radius 10), so a point near the corner stays empty.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2))
    }

    @Test
    fun longClickCopiesTheShownText() {
        val text = TextView(context).apply { text = "DE*ELL*E12345" }
        // The asserts show the first string resource becomes the toast text and the second becomes
        // the clip label.
        text.addContentToClipboardOnLongClick(R.string.search_input_close, R.string.search_input_hint)
        // performLongClick returns true, so the listener reports the long click as handled.
        assertTrue(text.performLongClick())

        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("DE*ELL*E12345", clip.getItemAt(0).text.toString())
        assertEquals("Search", clip.description.label.toString())
        assertEquals("Close", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activitiesStartWithTheIntentTheCallerFills() {
        // startActivity takes the target class and a block that fills the intent before it is
        // started.
        activity.startActivity(Activity::class) { putExtra("station", 7) }
        // Robolectric records started intents instead of launching them, so the intent can be
        // inspected here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("station", 0))
    }

    @Test
    fun pagesAreKeptByPosition() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // createPageFragment builds each page, and the adapter keeps what it builds in
        // fragmentCache by position.
        val adapter = object : CachedFragmentAdapter(host) {
            override fun createPageFragment(position: Int) = Fragment()
            override fun getItemCount() = 3
        }
        // offscreenPageLimit 1 makes the pager create the visible page and one neighbour, so
        // positions 0 and 1 are cached.
        val pager = ViewPager2(activity).apply { offscreenPageLimit = 1 }
        activity.setContentView(pager, ViewGroup.LayoutParams(1000, 1000))
        pager.adapter = adapter
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(0, 1), adapter.fragmentCache.keys)
        // The cached fragments are exactly the host's child fragments, so pages live under the
        // host's child fragment manager.
        assertEquals(host.childFragmentManager.fragments.toSet(), adapter.fragmentCache.values.toSet())
    }

    @Test
    fun hideKeyboardHidesTheFocusedViewsKeyboard() {
        val input = EditText(activity)
        show(input)
        input.requestFocus()
        val imm = activity.getSystemService(InputMethodManager::class.java)!!
        // The keyboard is shown first so that hiding it can be observed.
        imm.showSoftInput(input, 0)
        activity.hideKeyboard()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    @Config(qualifiers = "420dpi")
    fun dpToPxTruncates() {
        // 10 dp at density 2.625 is 26.25 px.
        assertEquals(26, 10.dpToPx())
    }

    @Test
    fun onlyTrueShowsAView() {
        // Only true maps to VISIBLE. false and null both hide the view: as GONE with toVisibility
        // and as INVISIBLE with toInvisibility.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(true, false, null).map { it.toVisibility() })
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(true, false, null).map { it.toInvisibility() })
    }
}
