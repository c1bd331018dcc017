package app.charging.station

import address.ContactInfo
import address.POIAddress
import app.geo.LatitudeLongitude
import org.threeten.bp.OffsetDateTime

/**
 * Station information
 * - name - station name
 * - companyName - owner company name
 * - companyLogoUrl - URL of station owner company logo
 * - latLng - station location
 * - notes - optional station description
 * - contactInfo - optional station contact info
 * - images - optional list of supplied images
 */
data class StationInfo(
    val id: Long,
    val name: String?,
    val companyName: String?,
    val companyLogoUrl: String?,
    val latLng: LatitudeLongitude,
    val notes: String?,
    val lastStaticChange: OffsetDateTime,
    val isFavorite: Boolean?,
    val address: POIAddress,
    val accessInfo: AccessInfo,
    val usageInfo: UsageInfo,
    val contactInfo: ContactInfo?,
    val openHours: OpeningHours,
    val images: List<String>? = null
)
