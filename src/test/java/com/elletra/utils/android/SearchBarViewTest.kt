/*
 * Drives SearchBarView inside a Robolectric activity and records every callback of its three
 * listeners as strings in events, so tests can assert which callbacks fire and in what order. The
 * bar starts collapsed. The search button expands it with an animation, which the tests finish by
 * advancing the main looper 400 ms; after that the card fills the bar and the soft keyboard is
 * shown. The close button and collapse() clear the text and hide the bar again, unless
 * alwaysExpanded keeps it open.
 */
package com.elletra.utils.android

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import com.elletra.utils.android.view.searchbar.OnSearchButtonsClickListener
import com.elletra.utils.android.view.searchbar.SearchBarEventListener
import com.elletra.utils.android.view.searchbar.SearchBarView
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBarViewTest {

    /**
     * Shared log of listener callbacks in call order. Tests that want only later events clear it
     * first.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity
    private lateinit var bar: SearchBarView

    /**
     * The card is the bar's first child. Its width and corner radius show whether the bar is
     * collapsed or expanded.
     */
    private val card get() = bar.getChildAt(0) as MaterialCardView
    private val editText get() = bar.findViewById<EditText>(R.id.editText)!!
    private val searchButton get() = bar.findViewById<View>(R.id.btSearch)!!
    private val closeButton get() = bar.findViewById<View>(R.id.bt_close)!!

    @Before
    fun showBar() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A MaterialComponents theme wrapper is needed because the bar holds a MaterialCardView.
        bar = SearchBarView(ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light))
        // The bar gets match-parent width so that its expanded card can be compared with
        // bar.width.
        activity.setContentView(FrameLayout(activity).apply { addView(bar, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) })
        bar.statusListener = object : SearchBarView.StatusListener {
            override fun onStatusChanged(status: SearchBarView.Status) { events += "status $status" }
        }
        bar.onSearchButtonsClickListener = object : OnSearchButtonsClickListener {
            override fun onCloseClick() { events += "close" }
            override fun onSearchClick(searchString: String?) { events += "search $searchString" }
        }
        bar.searchBarEventListener = object : SearchBarEventListener {
            override fun onSearchTextChanged(text: String) { events += "text $text" }
            override fun onSearchSubmit() { events += "submit" }
        }
        // Lets pending layout run so widths are measured. No listener event is expected from
        // setup, since the first test's log starts at the expansion.
        idle(0)
    }

    /**
     * Advances the paused main looper by the given virtual time, running animation frames and
     * posted tasks due in that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Reads the shadow input method manager's record of whether the soft keyboard is shown.
     */
    private fun keyboardShown() =
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible

    @Test
    fun searchButtonOpensTheBarThenSearchesItsText() {
        val button = searchButton
        // Collapsed, the card is a circle as wide as the search button.
        assertEquals(button.width, card.width)
        assertEquals(button.width / 2f, card.radius)
        assertEquals(View.INVISIBLE, editText.visibility)

        // The first click expands the bar rather than searching, so no search event is logged for
        // it.
        button.performClick()
        idle(400)
        assertEquals(SearchBarView.Status.EXPANDED, bar.status)
        assertEquals(bar.width, card.width)
        assertEquals(View.VISIBLE, editText.visibility)
        assertEquals(1f, editText.alpha)
        assertTrue(keyboardShown())

        editText.setText("Berlin")
        // Once expanded, the same button reports a search with the current text. The earlier
        // setText has already fired the text event.
        button.performClick()
        assertEquals(listOf("status EXPANDED", "text Berlin", "search Berlin"), events)
    }

    @Test
    fun closeButtonClearsAndCollapsesTheBar() {
        searchButton.performClick()
        idle(400)
        // Setting searchText in code also fires a text event, which is why the log is cleared
        // before the close is checked.
        bar.searchText = "Munich"
        events.clear()

        closeButton.performClick()
        // Closing clears the text first (an empty text event), then reports HIDDEN, then calls
        // onCloseClick. The keyboard is hidden at once, before the collapse animation runs.
        assertEquals(listOf("text ", "status HIDDEN", "close"), events)
        assertFalse(keyboardShown())
        idle(400)
        assertEquals(View.INVISIBLE, editText.visibility)
        assertEquals(searchButton.width, card.width)
    }

    @Test
    fun keyboardGoSubmitsAndOtherActionsDoNot() {
        // Only IME_ACTION_GO submits; IME_ACTION_DONE is ignored.
        editText.onEditorAction(EditorInfo.IME_ACTION_GO)
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("submit"), events)
    }

    @Test
    fun anAlwaysExpandedBarOpensAtOnceAndStaysOpenOnClose() {
        // alwaysExpanded opens the bar without a click and without showing the keyboard.
        bar.alwaysExpanded = true
        idle(400)
        assertEquals(SearchBarView.Status.EXPANDED, bar.status)
        assertEquals(bar.width, card.width)
        assertFalse(keyboardShown())

        bar.searchText = "Hamburg"
        // collapse() still clears the text, but the bar stays EXPANDED with the field visible.
        bar.collapse()
        idle(400)
        assertEquals("", bar.searchText)
        assertEquals(SearchBarView.Status.EXPANDED, bar.status)
        assertEquals(View.VISIBLE, editText.visibility)
    }
}
