/*
 * Hosts one ArgFragment in a fixed layout and links the activity to it. The fragment's title fills
 * the action bar, its loadingFlow drives the toolbar progress bar, and incoming intents reach it
 * through dispatchIntent. Back and up navigation give way to the fragment's full-screen and dialog
 * modes. The coroutine scope runs from onCreate until onDestroy cancels its job.
 */
package com.elletra.app.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.commit
import com.google.android.material.appbar.MaterialToolbar
import com.xitaso.elletra.R
import com.elletra.app.base.fragment.ArgFragment
import com.elletra.app.feature.utils.correctNavigationButtonTint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class SingleFragmentContainerActivity : BaseActivity() {

    protected open val isToolbarEnabled = true

    abstract val fragment: ArgFragment<*>

    /**
     * The last intent already handed to the fragment, kept so that onResume does not pass the same
     * one twice.
     */
    private var lastIntent: Intent? = null

    /**
     * As a SupervisorJob, a child that fails does not cancel the other coroutines in the scope.
     */
    private val job = SupervisorJob()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Only the hosted fragment can close this activity; calls that pass any other fragment are
     * ignored.
     */
    fun finishIfCurrent(fragment: ArgFragment<*>) {
        if (fragment == this.fragment) {
            finish()
        }
    }

    override fun onBackPressed() {
        // While the fragment is full screen, back presses are consumed and nothing happens.
        if (fragment.isFullScreen()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment_container)
        setSupportActionBar(findViewById(R.id.default_toolbar))

        supportFragmentManager.commit {
            replace(R.id.containerFragment, fragment)
        }

        fragment.getTitle(this)?.let { title ->
            supportActionBar?.title = title
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<MaterialToolbar>(R.id.default_toolbar)!!.correctNavigationButtonTint()

        // Only the toolbar's view is hidden; the action bar set above still exists.
        if (!isToolbarEnabled) {
            findViewById<View>(R.id.includeToolbar)!!.visibility = View.GONE
        }

        scope.launch {
            fragment.loadingFlow.collect {
                // progress bar updates happen on the main thread
                launch(Dispatchers.Main) {
                    // Each value from the flow shows or hides the bar, and the most recent value
                    // wins.
                    if (it) {
                        findViewById<ContentLoadingProgressBar>(R.id.toolbarProgressBar)!!.show()
                    } else {
                        findViewById<ContentLoadingProgressBar>(R.id.toolbarProgressBar)!!.hide()
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Ends the loading flow's collection, which would otherwise hold this activity.
        job.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Recorded before dispatching, so the onResume that follows sees this intent as already
        // passed.
        lastIntent = intent
        setIntent(intent)
        // pass new intent to fragment
        fragment.dispatchIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // In dialog mode the home press is still consumed, but the activity stays open.
            if (!fragment.isDialogMode()) {
                finish()
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume lastIntent is null, so the launch intent is dispatched once. After
        // onNewIntent, both values are the same intent, so it is skipped.
        if (lastIntent != intent) {
            lastIntent = intent
            // pass the intent to the fragment if it differs from the last one passed
            fragment.dispatchIntent(intent)
        }
    }

}
