/*
 * Gives each subclass an injected analytics logger and a helper that creates a ViewModel, starts
 * its first data load and shows every retriable failure it reports as a snackbar whose action
 * reruns the failed step.
 */
package com.elletra.app.base.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.arch.BaseViewModel
import org.koin.android.ext.android.inject
import kotlin.reflect.KClass

abstract class BaseActivity : AppCompatActivity() {

    protected val analytics: AnalyticsLogger by inject()

    init {
        analytics.logMessage("Activity '${this.javaClass.canonicalName}' initialized")
    }

    private fun showSnackbar(action: BaseViewModel.RetriableFailedAction) {
        // duration in milliseconds
        val snack = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            action.readableMessage,
            4000
        )

        // The action button runs the failed step's retryAction, so retrying is left entirely to
        // the ViewModel.
        snack.setAction(action.actionTitleResId) { action.retryAction.invoke() }
        val snackTextViews = ArrayList<View>()
        // Finds the snackbar's own text views by matching the message text, so that their line
        // limit can be raised for longer messages.
        snack.view.findViewsWithText(
            snackTextViews,
            action.readableMessage,
            View.FIND_VIEWS_WITH_TEXT
        )
        snackTextViews.filterIsInstance<TextView>().forEach { it.maxLines = 4 }

        snack.show()

    }

    /**
     * Each call runs loadInitialData and adds an observer tied to this activity's lifecycle; null
     * emissions show nothing.
     */
    protected fun <T : BaseViewModel> obtainViewModel(viewModelClass: KClass<T>): T {
        val vm = ViewModelProvider(this).get(viewModelClass.java)
        vm.loadInitialData()
        vm.retriableActions.observe(this, { value ->
            value?.let {
                showSnackbar(it)
            }
        })
        return vm
    }

}
