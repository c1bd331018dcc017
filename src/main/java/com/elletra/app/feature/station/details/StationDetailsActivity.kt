/*
 * Hosts a station details fragment in a single-fragment container, building it from the station ID
 * in the launch intent.
 */
package com.elletra.app.feature.station.details

class StationDetailsActivity : com.elletra.app.base.activity.SingleFragmentContainerActivity() {
    override val fragment: com.elletra.app.feature.station.details.StationDetailsFragment by lazy {
        // -1 marks an absent extra. The lazy block runs on first access to the fragment, so a
        // missing ID throws at that point rather than at launch.
        val stationId = intent.getLongExtra("intent_key_stationID", MISSING_STATION_ID)
        if (stationId == MISSING_STATION_ID) {
            throw IllegalArgumentException("Station ID not provided when starting StationDetailsActivity")
        }
        com.elletra.app.feature.station.details.StationDetailsFragment.newInstance(com.elletra.app.feature.station.details.StationDetailsFragment.StationDetailsParam(stationId))
    }

    companion object {
        private const val MISSING_STATION_ID = -1L
    }
}
