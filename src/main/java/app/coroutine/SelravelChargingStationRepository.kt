package app.coroutine

import app.charging.station.ChargingStationPreview
import app.poi.charging.model.station.ConnectorStatus
import com.elletra.selravel.repository.station.ChargingStationInterface
import com.elletra.selravel.repository.station.ChargingStationMapInterface

internal class SelravelChargingStationRepository(
        private val chargingStationMapInterface: ChargingStationMapInterface,
        private val chargingStationInterface: ChargingStationInterface
) {

    // Orders station previews by their availability rank.
    class ConnectorStatusComparator<T> : Comparator<T> {
        /**
         * Sorts in ascending rank: AVAILABLE first, then BUSY, then UNKNOWN. Any element that is
         * not a ChargingStationPreview throws ClassCastException.
         */
        override fun compare(o: T, o2: T): Int {
            // The when has no else branch, so adding a new ConnectorStatus value breaks
            // compilation here until it is given a rank.
            val i1 = when ((o as ChargingStationPreview).availability) {
                ConnectorStatus.AVAILABLE -> 0
                ConnectorStatus.BUSY -> 1
                ConnectorStatus.UNKNOWN -> 2
            }
            val i2 = when ((o2 as ChargingStationPreview).availability) {
                ConnectorStatus.AVAILABLE -> 0
                ConnectorStatus.BUSY -> 1
                ConnectorStatus.UNKNOWN -> 2
            }

            // Equal ranks return 0, so a stable sort keeps the original order among stations with
            // the same status.
            return compareValues(i1, i2)
        }
    }
}
