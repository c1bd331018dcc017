/*
 * Shows a rounded, cancelable help dialog for one charging station, backed by
 * StationHelpViewModel. The show method builds the dialog once and binds its custom layout to the
 * view model's LiveData: the station name, the formatted address and the phone flag. The view
 * model is created on first use, which starts loading the station. The dialog's buttons dismiss
 * it, open the FAQ, dial the operator, or open station reporting for the same id.
 */
package com.elletra.app.feature.help.station

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.binding.DialogStationHelpBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.station.reporting.startStationReportingActivity
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R
import org.koin.core.KoinComponent
import org.koin.core.inject

class StationHelpDialog private constructor(
    val stationId: Long,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) : KoinComponent {
    private val station: AddressFormatter by inject()
    private val analytics: AnalyticsLogger by inject()

    /**
     * Public entry point. The fragment it stores is needed because the view model uses it with a
     * non-null assertion when no activity is set.
     */
    constructor(context: Context, fragment: Fragment, lifecycleOwner: LifecycleOwner, stationId: Long)
            : this(stationId, context, lifecycleOwner) {
        this.fragment = fragment
    }

    private var fragmentManager: FragmentActivity? = null
    private var fragment: Fragment? = null

    private var dialog: MaterialDialog? = null

    // Scoped to the activity when one is set, otherwise to the fragment
    private val viewModel by lazy {
        (fragmentManager?.let { ViewModelProvider(it) } ?: ViewModelProvider(
            fragment!!
        )).get(StationHelpViewModel::class.java)
            .apply { loadStationById(stationId) }
    }

    fun show() {
        // Built once and kept in the field, so later calls reuse the same view and bindings
        // instead of inflating again.
        val dialog = dialog ?: MaterialDialog(context).apply {

            customView(R.layout.dialog_station_help,
                noVerticalPadding = true,
                horizontalPadding = false,
                dialogWrapContent = true
            )

            cornerRadius(literalDp = 24f)

            cancelable(true)

            // Reading viewModel here is its first access, so the station load begins when the
            // dialog is first built.
            DialogStationHelpBinding.bind(getCustomView()).apply {
                setLifecycleOwner(this@StationHelpDialog.lifecycleOwner)

                // A station without a name shows the generic help title instead.
                setMessageData(viewModel.station.mapLiveData { it.name ?: context.getString(R.string.title_help) })
                setTitleData(viewModel.station.mapLiveData { station.formatFullAddress(it.address).toString() })
                setHasPhone(viewModel.hasPhone)

                setOnNeutralClickListener { dismiss() }
                setOnNegativeClickListener { viewModel.helper.showFaq(it.context) }
                setOnPositiveClickListener { viewModel.dialPhone(it.context) }
                setOnDismissClickListener { it.context.startStationReportingActivity(stationId) }
            }
        }.also { this.dialog = it }
        // Prevents calling show on a dialog that is already on screen.
        if (!dialog.isShowing) dialog.show()
    }
}
