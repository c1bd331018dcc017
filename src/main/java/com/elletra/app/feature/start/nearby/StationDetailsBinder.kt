/*
 * Fills the header of a station row: the availability marker, the company logo, the distance chip,
 * the name and the address. Every field is set on every call, so a recycled row shows nothing left
 * over from its previous station.
 */
package com.elletra.app.feature.start.nearby

import app.charging.station.StationDetails
import app.geo.LatitudeLongitude
import com.elletra.app.binding.ItemStationConnectorsBinding
import com.elletra.app.feature.formatter.AddressFormatter
import com.elletra.app.feature.formatter.CountFormatter
import com.elletra.app.feature.formatter.ImageLoader
import app.charging.station.Availability
import com.elletra.utils.android.toInvisibility
import com.xitaso.elletra.R

fun ItemStationConnectorsBinding.configureStationDetails(
    station: StationDetails,
    userLocation: LatitudeLongitude?,
    imageLoader: ImageLoader,
    distanceDisplayer: CountFormatter,
    addressDisplayer: AddressFormatter
) {
    imageRight.setImageResource(
        when (station.availability) {
            Availability.AVAILABLE -> R.drawable.map_mark_available
            Availability.OCCUPIED  -> R.drawable.map_mark_occupied
            Availability.UNKNOWN   -> R.drawable.map_mark_unknown
        }
    )

    // The logo is cleared first, so a station without a logo URL doesn't keep the previous
    // station's image.
    ivCompany.setImageDrawable(null)
    station.stationInfo.companyLogoUrl?.let { imageLoader.loadImage(it, ivCompany) }

    // Without a user location the chip is hidden. The distance still falls back to 0.0 and is
    // formatted below.
    chipDistance.visibility = (userLocation != null).toInvisibility()

    val distance = userLocation?.distanceTo(station.stationInfo.latLng) ?: 0.0

    // toInt truncates rather than rounds, so 1234.9 is formatted as 1234.
    chipDistance.text = distanceDisplayer.formatCount(distance.toInt())

    tvSecondaryText.text = station.stationInfo.name.orEmpty()

    tvPrimaryText.text = addressDisplayer.formatAddressLine(station.stationInfo.address)
}
