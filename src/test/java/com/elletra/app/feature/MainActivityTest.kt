package com.elletra.app.feature

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.charging.station.StationDetails
import com.airbnb.deeplinkdispatch.DeepLink
import com.elletra.app.assertUsable
import com.elletra.app.common.Value
import com.elletra.app.feature.authentication.AuthenticationActivity
import com.elletra.app.feature.account.AccountTabsFragment
import com.elletra.app.feature.extra.account.details.AccountDetailsViewModel
import com.elletra.app.feature.map.MainMapViewModel
import com.elletra.app.feature.map.MapFragment
import com.elletra.app.feature.map.MapTabViewModelsTest
import com.elletra.app.feature.start.StartFragment
import com.elletra.app.feature.start.nearby.NearbyStationsViewModel
import com.elletra.app.location.LocationTracker
import com.elletra.app.visibleTexts
import com.elletra.places.standin.PlacesStandIn
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xitaso.elletra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.schwaab.avvylib.AvatarView
import java.io.File

/** The main screen: its tabs (their shown views usable: lists drawn, buttons with their words), the log-in that the account tab asks for, and a station link. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : StandInAppTest() {

    @Before
    fun placesStandIn() = loadKoinModules(PlacesStandIn.module(RuntimeEnvironment.getApplication()))

    /**
     * Idles the main looper first so that the fragment work of a tab switch has run before the
     * lookup; null means no fragment carries the tab tag.
     */
    private fun MainActivity.shownTab(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag("MainFragmentTag")
    }

    /**
     * Setting selectedItemId runs the navigation's item listener as a tap would, so the screen's
     * own handling runs, including keeping the map when the account tab needs a log-in.
     */
    private fun MainActivity.select(item: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = item
    }

    @Test
    fun theTabsShowTheMapTheStartAndTheAccount() {
        // A signed-up user is needed so that the account tab opens rather than the log-in screen.
        signUp("tabs@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.shownTab() is MapFragment)
        assertUsable(activity.window.decorView)
        // The route planner's tab is taken out of the menu by the screen itself.
        assertNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu.findItem(R.id.mainMenuRoute))
        activity.select(R.id.mainMenuStartCharging)
        assertTrue(activity.shownTab() is StartFragment)
        assertUsable(activity.window.decorView)
        activity.select(R.id.mainMenuExtra)
        assertTrue(activity.shownTab() is AccountTabsFragment)
        // Each of the account's tabs: its menu, the subscription plans (two, on cards) and the help.
        val pages = activity.findViewById<ViewPager>(R.id.viewPager)!!
        (0 until pages.adapter!!.count).forEach { page ->
            pages.setCurrentItem(page, false)
            // Page 1 shows the subscription plans, which come from the backend; waiting for both
            // plan names keeps assertUsable off a still-empty page.
            if (page == 1) waitFor { visibleTexts(activity.window.decorView).containsAll(listOf("Basic", "Plus")) }
            assertUsable(activity.window.decorView)
        }
        activity.select(R.id.mainMenuMap)
        assertTrue(activity.shownTab() is MapFragment)
    }

    @Test
    fun aNewUserSeesTheStationsOnTheMapTheListAndTheStartTab() {
        // Signed up, with no car, and no other screen opened.
        signUp("newcomer@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val map = ViewModelProvider(activity).get(MainMapViewModel::class.java)
        // The test expects exactly three map items inside this region, and await waits until the
        // list has that size rather than any first emission.
        map.updateMapBounds(MapTabViewModelsTest.region)
        assertEquals(3, map.mapItems.await { it?.size == 3 }?.size)
        (activity.shownTab() as MapFragment).showList()
        // München's station, by its operator's name.
        waitFor { "Energie Süd" in visibleTexts(activity.window.decorView) }
        assertTrue("Energie Süd" in visibleTexts(activity.window.decorView))

        activity.select(R.id.mainMenuStartCharging)
        // A location result handed straight to the tracker's callback stands in for a device fix.
        val here = LocationResult.create(listOf(Location("test").apply { latitude = 48.3690; longitude = 10.8950 }))
        // awaitRefreshed delivers the fix again each round, because an answer to an earlier
        // request can arrive last and the services keep the last one.
        ViewModelProvider(activity.shownTab()!!).get(NearbyStationsViewModel::class.java).nearbyStations.awaitRefreshed({
            get<LocationTracker>().callback.onLocationResult(here)
        }) { (it as? Value<List<StationDetails>>)?.value?.isNotEmpty() == true }
        assertTrue("Rathausplatz" in visibleTexts(activity.window.decorView))
    }

    @Test
    fun theAccountTabAsksForALogInWhenLoggedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.select(R.id.mainMenuExtra)
        // Logged out, the tab switch is refused: the map stays shown and the log-in screen is
        // started instead.
        assertTrue(activity.shownTab() is MapFragment)
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theAvatarsPictureIsUploadedAndShown() {
        signUp("avatar@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.select(R.id.mainMenuExtra)
        val tab = activity.shownTab() as AccountTabsFragment
        // The avatar is found among the tab's touchable views, so it has to be tappable to be
        // found at all.
        val avatar = tab.requireView().touchables.first { it is AvatarView } as AvatarView
        // Until a picture is chosen, a placeholder shows where to tap.
        assertNotNull(avatar.drawable)
        avatar.performClick()
        // The request's intent is kept so that receiveResult can route the answer back to the same
        // request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component?.className)
        // The picker answers with the file it wrote, as ImagePickerActivity does.
        val picture = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(ImagePickerActivity.EXTRA_FILE_PATH, picture.path))
        val state = ViewModelProvider(tab).get(AccountDetailsViewModel::class.java).state
        assertTrue(state.await { it?.profilePictureUrl != null }!!.profilePictureUrl!!.startsWith(server.url))
    }

    @Test
    fun aStationLinkShowsTheStationOnTheMap() {
        // Built as DeepLinkActivity forwards it (the link data plus IS_DEEP_LINK), so the main
        // screen is tested without the dispatch step.
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("https://www.evcharging.example/map?station=1001"))
            .putExtra(DeepLink.IS_DEEP_LINK, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(activity.shownTab() is MapFragment)
        val map = ViewModelProvider(activity).get(MainMapViewModel::class.java)
        // The selection becomes non-null once the linked station is selected; the query's 1001
        // arrives as the Long station id.
        assertEquals(1001L, map.selectionStatus.await { it?.currentSelection != null }?.currentSelection?.stationId)
    }
}
