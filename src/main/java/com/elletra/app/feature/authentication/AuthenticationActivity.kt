package com.elletra.app.feature.authentication

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.elletra.app.base.activity.BaseActivity
import com.elletra.app.binding.MainBinding
import com.elletra.app.config.AuthenticationFlow
import com.elletra.app.feature.startMainActivity
import com.elletra.utils.android.startActivity
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The authentication screen (activity_authentication): the logo, the toolbar and [AuthenticationFlow]'s tabs (sign-up
 * and log-in) in a view pager. It closes once the user is logged in, going on to the main screen when no screen of the
 * app is under it (as when the launcher opened it).
 */
class AuthenticationActivity : BaseActivity() {

    private val authenticationFlow: AuthenticationFlow by inject()
    private val authenticationService: AuthenticationService by inject()
    /**
     * Cancelled in onDestroy, which also ends the wait for the log-in.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MainBinding>(this, R.layout.activity_authentication)
        setSupportActionBar(findViewById(R.id.default_toolbar))
        val tabs = authenticationFlow.tabs
        // The tabs learn that they are shown through setUserVisibleHint (the log-in tab tracks it).
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = tabs.size
            // Each tab's fragment class needs a public constructor without arguments; every call
            // makes a new instance.
            override fun getItem(position: Int): Fragment = tabs[position].fragmentClass.java.newInstance()
            override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].titleResId)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        scope.launch {
            // Suspends until the flow emits true; earlier false values are skipped.
            authenticationService.getUserLoggedInFlow().first { it }
            if (isTaskRoot) startMainActivity()
            // Runs in both cases, so a screen already under this one is shown again.
            finish()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

/**
 * Opens the [AuthenticationActivity].
 */
fun Context.startAuthenticationActivity() = startActivity(AuthenticationActivity::class)
