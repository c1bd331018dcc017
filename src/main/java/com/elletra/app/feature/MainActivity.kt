/*
 * Hosts the tab screens in one content container and swaps them through the fragment manager under
 * a single shared tag, which lets currentFragment look the shown one up again. Tab selections flow
 * through handleMenuSelection into showFragment, which resets fullscreen state and tab bar height,
 * then hands the shared contentInsets rect to the fragment once the container is laid out. Child
 * screens shrink, fade or hide the tab bar through the public methods, while every layout change
 * of the tab bar writes its height back into contentInsets.bottom. onCreate wires MainViewModel
 * events to tab switches and dialogs, and onResume consumes a one-time deep link flag to open a
 * station on the map.
 */
package com.elletra.app.feature

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.appyvet.materialrangebar.RangeBar
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.activity.BaseActivity
import com.elletra.app.base.fragment.BaseFragment
import com.elletra.app.binding.FlatrateGermanyDialogBinding
import com.elletra.app.feature.account.AccountTabsFragment
import com.elletra.app.feature.authentication.startAuthenticationActivity
import com.elletra.app.feature.map.MapFragment
import com.elletra.app.feature.route.RoutePlannerFragment
import com.elletra.app.feature.start.StartFragment
import com.elletra.app.feature.utils.isDarkThemeOn
import com.elletra.utils.android.getStatusBarHeight
import com.xitaso.elletra.R

/**
 * onResume reads the station value from the intent data's query string, and only when the deep
 * link flag extra is present.
 */
@DeepLink("https://www.evcharging.example/map?station={stationId}")
class MainActivity : BaseActivity() {
    /**
     * Full tab bar height, measured once after its first layout; while it is still zero,
     * setNavigationOffset does nothing.
     */
    private var navigationHeight = 0
    /**
     * Looked up on every access; the !! throws if the layout has no such view.
     */
    private val bottomNavigationView: BottomNavigationView get() = findViewById(R.id.bottomNavigationView)!!
    private val content: View get() = findViewById(R.id.content)!!
    /**
     * Each tab fragment is created on first use and reused afterwards, so showFragment's identity
     * check can tell when a tab is already shown.
     */
    private val mapFragmentLazy = lazy { MapFragment() }
    private val mapFragment: MapFragment by mapFragmentLazy
    private val routeFragmentLazy = lazy { RoutePlannerFragment() }
    private val routeFragment: RoutePlannerFragment by routeFragmentLazy
    private val startFragmentLazy = lazy { StartFragment() }
    private val startFragment: StartFragment by startFragmentLazy
    private val extraFragmentLazy = lazy { AccountTabsFragment() }
    private val extraFragment: AccountTabsFragment by extraFragmentLazy
    /**
     * Null before the first commit; because commit runs asynchronously, it can still return the
     * previous fragment right after showFragment.
     */
    private val currentFragment: BaseFragment?
        get() = (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseFragment)
    /**
     * One shared rect: setFullscreen sets top and updateContentBottom sets bottom, and the same
     * object goes to each fragment's setDimensions.
     */
    private var contentInsets = Rect(0, 0, 0, 0)

    /**
     * A missing or non-numeric id still opens the map but leaves the station alone; "42" becomes
     * 42L, while "abc" gives null and is skipped.
     */
    private fun handleDeepLinkStation(station: String?) {
        bottomNavigationView.selectedItemId = R.id.mainMenuMap
        showFragment(mapFragment)
        station?.toLongOrNull()?.let { mapFragment.onStationChanged(it) }
    }

    private fun updateContentBottom(bottom: Int) {
        contentInsets.bottom = bottom
        currentFragment?.setDimensions(contentInsets)
    }

    // shrinks the tab bar by the given fraction and hides it below a threshold
    fun setNavigationOffset(offset: Float) {
        // The tab bar has not been measured yet, so there is no height to scale.
        if (navigationHeight == 0) return
        // Clamps the fraction to 0..1: 1.5 becomes 1 and -0.2 becomes 0.
        val scroll = when {
            offset > 1 -> 1f
            offset < 0 -> 0f
            else -> offset
        }
        // With navigationHeight 168, an offset of 0.25 gives 126 and the bar shrinks; 0.95 gives
        // 8, which is 10 or less, so the bar is hidden.
        val h = (navigationHeight * (1 - scroll)).toInt()
        when {
            h > 10 -> {
                bottomNavigationView.isVisible = true
                bottomNavigationView.updateLayoutParams { height = h }
            }
            else -> {
                bottomNavigationView.isGone = true
                // Once the bar is gone, the bottom inset drops to 0 so the fragment can use the
                // full height.
                updateContentBottom(0)
            }
        }
    }

    // the route planner fades the tab bar as its sheet slides and hides it while the sheet is expanded
    fun updateAlpha(alpha: Float) {
        bottomNavigationView.alpha = alpha
    }

    fun updateVisibility(visible: Boolean) {
        bottomNavigationView.isVisible = visible
    }

    fun setFullscreen(fullscreen: Boolean) {
        val decorView: View = window.decorView
        // Fullscreen draws under a translucent status bar, reserves its height as the top inset
        // and clears the light-status-bar flag.
        if (fullscreen) {
            contentInsets.top = getStatusBarHeight()
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        } else {
            contentInsets.top = 0
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (isDarkThemeOn()) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            } else {
                // This assignment replaces every other system UI flag with the light-status-bar
                // flag alone.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    // tab menu listener
    private fun handleMenuSelection(item: MenuItem, b: MainViewModel): Boolean {
        // Returning false leaves the previous tab selected; an unknown item id gives a null
        // fragment and so false.
        var fragment: BaseFragment? = null
        when (item.itemId) {
            R.id.mainMenuMap -> {
                analytics.logEvent(AnalyticsEvent.MapStationsShown())
                fragment = mapFragment
            }
            R.id.mainMenuStartCharging -> {
                analytics.logEvent(AnalyticsEvent.StartChargingScreenShown())
                fragment = startFragment
            }
            R.id.mainMenuRoute -> {
                analytics.logEvent(AnalyticsEvent.RoutePlanningShown())
                fragment = routeFragment
            }
            R.id.mainMenuExtra -> {
                // If loadFirstRun is false, the authentication screen opens instead and the
                // account tab stays unselected.
                if (b.loadFirstRun()) {
                    analytics.logEvent(AnalyticsEvent.AccountTabShown())
                    fragment = extraFragment
                } else {
                    startAuthenticationActivity()
                    return false
                }
            }
        }
        fragment?.let { showFragment(it) } ?: return false
        return true
    }

    private fun showFragment(b: BaseFragment) {
        // Identity check on the reused instances keeps a tap on the current tab from running a
        // second replace.
        if (currentFragment == b) return
        setFullscreen(b.isReady)
        // Each newly shown screen starts with the tab bar at full height.
        setNavigationOffset(0f)
        supportFragmentManager.beginTransaction().replace(R.id.content, b, FRAGMENT_TAG).commit()
        // update dimensions once the content has been laid out
        content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first call, so the insets are passed only once per switch.
                v.removeOnLayoutChangeListener(this)
                b.setDimensions(contentInsets)
            }
        })
    }

    override fun onBackPressed() {
        // Back reaches the default handling only when there is no current fragment or its
        // isFullScreen returns false.
        if (currentFragment?.isFullScreen() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)

        // analytics event
        analytics.logEvent(AnalyticsEvent.StartScreenShown())

        // view model
        val b = ViewModelProvider(this).get(MainViewModel::class.java)
        // Setting selectedItemId runs handleMenuSelection just as a user tap would, including
        // analytics and the sign-in check.
        b.secondaryEvent.observe(this) { bottomNavigationView.selectedItemId = R.id.mainMenuMap }
        b.primaryEvent.observe(this) { bottomNavigationView.selectedItemId = R.id.mainMenuExtra }
        // A true value shows the survey as a bottom sheet; the chosen score is the range bar's
        // right pin.
        b.visibleState.observe(this){ shouldAskForRating ->
            if (shouldAskForRating) {
                val dialog = MaterialDialog(this, BottomSheet())
                    .title(R.string.title_nps_survey)
                    .message(R.string.prompt_nps_survey)
                    .customView(R.layout.dialog_nps_survey)
                    .positiveButton(R.string.action_submit) {
                        val rangebar: RangeBar = it.getCustomView().findViewById(R.id.rangebarDialog)!!
                        // The pin value is parsed with toInt, which throws if the text is not an
                        // integer.
                        b.submitNpsSurvey(this,rangebar.rightPinValue.toInt())
                    }
                    .negativeButton(R.string.action_nps_dont_ask) {
                        b.dismissForever()
                    }
                dialog.show()
            }
        }
        b.enabledState.observe(this){ shouldDisplayFlatRatePopup ->
            if(shouldDisplayFlatRatePopup) {
                val dialogBinding = FlatrateGermanyDialogBinding.inflate(layoutInflater)
                val builder = AlertDialog.Builder(this)
                builder.setView(dialogBinding.root)
                val dialog = builder.show()
                dialogBinding.setConfirmClickListener {
                    b.onDecline()
                    dialog.dismiss()
                }
                dialogBinding.setCancelClickListener {
                    b.openFlatRatesDetails(this)
                    dialog.dismiss()
                }
                // A transparent window background lets the custom layout define the dialog's
                // visible shape.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // navigation bar
        bottomNavigationView.run {
            // The route item is removed at startup, so the bar never offers that tab.
            menu.removeItem(R.id.mainMenuRoute)
            setOnNavigationItemSelectedListener { i -> handleMenuSelection(i, b) }
            // Defaults to the map only on a fresh start; after recreation the fragment manager
            // already holds the tagged fragment.
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) selectedItemId =
                R.id.mainMenuMap
            // height is only valid after layout, so until then the first layout pass records it.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        navigationHeight = v.height
                    }
                })
            } else navigationHeight = height
            // Every tab bar layout change, including the resizes from setNavigationOffset, pushes
            // its current height into the bottom inset.
            addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> updateContentBottom(v.height) }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so onResume also sees deep links delivered to an activity that is
        // already running.
        this.intent = intent
    }

    override fun onResume() {
        super.onResume()

        if (intent.getBooleanExtra("is_deep_link_flag", false)) { // check deep link
            // Removing the flag makes the deep link one-shot, so later resumes do not reopen the
            // station.
            intent.removeExtra("is_deep_link_flag")
            handleDeepLinkStation(intent.data?.getQueryParameter("station"))
        }
    }

    companion object {
        /**
         * One tag for all tabs lets replace swap them and currentFragment find whichever is shown.
         */
        private const val FRAGMENT_TAG = "MainFragmentTag"
    }
}
