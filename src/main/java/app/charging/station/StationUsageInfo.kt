package app.charging.station

import org.threeten.bp.OffsetDateTime

/**
Station usage statistics
@property lastStationUsageDate - date of latest station usage
@property last7DaysAvailabilityRate - station availability during last 7 days
@property last7DaysUsageCount - station's usage count during last 7 days
 */
data class StationUsageInfo(
    val lastStationUsageDate: OffsetDateTime?,
    val last7DaysAvailabilityRate: Int,
    val last7DaysUsageCount: Int
)
