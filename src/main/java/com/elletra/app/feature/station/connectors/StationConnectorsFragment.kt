/*
 * Shows a station's connectors in a list and opens the charging-session screen for the connector
 * the user taps. Once the binding exists, the list gets its adapter and a
 * StationConnectorsViewModel is created. The fragment then observes that view model's loading
 * state, asks it to load the station id taken from arg, and feeds the adapter from
 * connectorsLiveData. StationIdParams carries that station id as a Parcelable from the launcher
 * through the activity into this fragment.
 */
package com.elletra.app.feature.station.connectors

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentStationConnectorsListBinding
import com.elletra.app.feature.connector.ConnectorDetailsAdapter
import com.elletra.app.feature.formatter.ConnectorFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.xitaso.elletra.R
import org.koin.android.ext.android.inject

class StationConnectorsFragment :
    BaseBindingFragment<FragmentStationConnectorsListBinding, StationConnectorsFragment.StationIdParams>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentStationConnectorsListBinding = FragmentStationConnectorsListBinding.inflate(
        inflater,
        container,
        attachToRoot
    )

    private val connectorDataSource: ExtraFormatter by inject()

    private val connectorRepository: ConnectorFormatter by inject()

    /**
     * The adapter is created in a property initializer, so both injected formatters are resolved
     * as soon as the fragment is constructed.
     */
    private val connectorsAdapter: ConnectorDetailsAdapter = ConnectorDetailsAdapter(
        connectorDataSource,
        connectorRepository,
        false
    ).apply {
        // The fragment's context is null while it is detached, so a tap at that moment starts
        // nothing.
        setItemClickHandler { _, connector ->
            this@StationConnectorsFragment.context?.startStartChargingSessionActivity(connector.id)
        }
    }

    override fun onBindingCreated(binding: FragmentStationConnectorsListBinding) {
        super.onBindingCreated(binding)

        with(binding.rvConnectors) {
            adapter = connectorsAdapter
        }

        // The adapter starts observing after the load has begun, but it still gets the list,
        // because the results are posted and LiveData delivers the latest value to a new observer.
        createViewModel(StationConnectorsViewModel::class).apply {
            observeLoading(loading)
            loadDataForStation(arg.stationId)
            connectorsAdapter.observeLiveData(viewLifecycleOwner, connectorsLiveData)
        }
    }

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.action_start_charge)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the station id goes into the parcel, as a single long, and createFromParcel reads it
     * back as that one long.
     */
    class StationIdParams(val stationId: Long) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(stationId)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion object is named CREATOR so that it acts as the static CREATOR field
         * Android looks up when unparceling. Each of its calls delegates to a new nested creator.
         */
        companion object CREATOR : Parcelable.Creator<StationIdParams> {
            class StationIdParamsCreator : Parcelable.Creator<StationIdParams> {
                override fun createFromParcel(parcel: Parcel): StationIdParams {
                    return StationIdParams(parcel.readLong())
                }

                override fun newArray(size: Int): Array<StationIdParams?> {
                    return arrayOfNulls(size)
                }

            }

            override fun createFromParcel(parcel: Parcel): StationIdParams = StationIdParamsCreator().createFromParcel(parcel)

            override fun newArray(size: Int): Array<StationIdParams?> = StationIdParamsCreator().newArray(size)

        }
    }
}
