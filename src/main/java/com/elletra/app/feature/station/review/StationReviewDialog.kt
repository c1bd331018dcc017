/*
 * Shows a dialog for rating a station and submits the rating through StationReviewViewModel. The
 * first showReviewDialog call builds the dialog and keeps it, and later calls reuse it. Its custom
 * layout is data-bound to the view model's comment, rating and canSubmit values. The positive
 * button asks the view model to submit. An observer on submitResult dismisses the dialog and calls
 * onReviewCompleted on a Value, or shows a toast with the message on a Failure.
 */
package com.elletra.app.feature.station.review

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.elletra.app.binding.DialogStationReviewBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.xitaso.elletra.R
import org.koin.core.KoinComponent

class StationReviewDialog : KoinComponent {

    private var reviewDialog: MaterialDialog? = null
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    val stationId: Long

    val onReviewCompleted: () -> Unit

    private val context: Context
    private val lifecycleOwner: LifecycleOwner

    /**
     * Created on first access, which happens while the dialog is built. It uses the activity scope
     * when activity is set and the fragment scope otherwise. The only constructor sets just
     * fragment, so here the view model comes from the fragment scope.
     */
    private val viewModel: StationReviewViewModel by lazy {
        when {
            activity != null -> ViewModelProvider(activity!!).get(StationReviewViewModel::class.java)
            else -> ViewModelProvider(fragment!!).get(StationReviewViewModel::class.java)
        }
    }

    constructor(
        context: Context,
        fragment: Fragment,
        lifecycleOwner: LifecycleOwner,
        stationId: Long,
        onReviewCompleted: () -> Unit) {
        this.context = context
        this.fragment = fragment
        this.lifecycleOwner = lifecycleOwner
        this.stationId = stationId
        this.onReviewCompleted = onReviewCompleted
    }

    fun showReviewDialog() {
        reviewDialog = (reviewDialog
            ?: MaterialDialog(context).apply {
                    customView(R.layout.dialog_station_review)
                    title(R.string.action_rate_session)
                    // Keeps the dialog open after the positive button. It then closes only on a
                    // successful submit or on cancel, so a failure toast appears while the user's
                    // input stays in place.
                    noAutoDismiss()

                    positiveButton { viewModel.submitRating(stationId) }
                    negativeButton(R.string.action_cancel) { dismiss() }

                    DialogStationReviewBinding.bind(getCustomView()).apply {
                        commentValue = viewModel.comment
                        ratingValue = viewModel.rating
                        enabledValue = viewModel.canSubmit
                        lifecycleOwner = this@StationReviewDialog.lifecycleOwner
                    }

                    // Registered only once because the builder runs only once, and tied to the
                    // given lifecycleOwner.
                    viewModel.submitResult.observe(lifecycleOwner, Observer {
                        when (it) {
                            is Value -> {
                                dismiss()
                                onReviewCompleted()
                            }
                            is Failure -> Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                            else -> Unit
                        }
                    })
                })
            .apply { this.takeIf { !it.isShowing }?.show() }
    }

}
