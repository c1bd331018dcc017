package com.elletra.app.feature

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.deeplinkdispatch.DeepLink
import com.elletra.app.assertUsable
import com.elletra.app.feature.authentication.AuthenticationActivity
import com.elletra.app.feature.d.AccountTabsFragment
import com.elletra.app.feature.map.MainMapViewModel
import com.elletra.app.feature.map.MapFragment
import com.elletra.app.feature.start.StartViewModel
import com.elletra.places.standin.PlacesStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xitaso.elletra.R
import org.junit.Assert.assertEquals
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

/** The main screen: its tabs (their shown views usable), the log-in that the account tab asks for, and a station link. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : StandInAppTest() {

    @Before
    fun placesStandIn() = loadKoinModules(PlacesStandIn.module(RuntimeEnvironment.getApplication()))

    private fun MainActivity.shownTab(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag("MainFragmentTag")
    }

    private fun MainActivity.select(item: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = item
    }

    @Test
    fun theTabsShowTheMapTheStartAndTheAccount() {
        signUp("tabs@example.com")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.shownTab() is MapFragment)
        assertUsable(activity.window.decorView)
        // The route planner's tab is taken out of the menu by the screen itself.
        assertNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.menu.findItem(R.id.mainMenuRoute))
        activity.select(R.id.mainMenuStartCharging)
        assertTrue(activity.shownTab() is StartViewModel)
        assertUsable(activity.window.decorView)
        activity.select(R.id.mainMenuExtra)
        assertTrue(activity.shownTab() is AccountTabsFragment)
        assertUsable(activity.window.decorView)
        activity.select(R.id.mainMenuMap)
        assertTrue(activity.shownTab() is MapFragment)
    }

    @Test
    fun theAccountTabAsksForALogInWhenLoggedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.select(R.id.mainMenuExtra)
        assertTrue(activity.shownTab() is MapFragment)
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aStationLinkShowsTheStationOnTheMap() {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("https://www.evcharging.example/map?station=1001"))
            .putExtra(DeepLink.IS_DEEP_LINK, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(activity.shownTab() is MapFragment)
        val map = ViewModelProvider(activity).get(MainMapViewModel::class.java)
        assertEquals(1001L, map.selectionStatus.await { it?.currentSelection != null }?.currentSelection?.stationId)
    }
}
