package com.elletra.preferences

import android.content.Context
import com.elletra.selravel.SelravelOAuthClient
import com.elletra.vehicle.cached.SelectedVehicleService

/**
 * selravelClient is accepted but not used; preferences come from shared preferences combined with
 * the selected vehicle's connectors.
 */
fun PreferencesService.Companion.usingSelravelForAndroid(
    context: Context,
    vehiclePreferencesService: SelectedVehicleService,
    selravelClient: SelravelOAuthClient
): PreferencesService {
    return BasePreferencesService(
        chargePreferencesRepository = ChargePreferencesSharedPreferencesRepository(context),
        vehiclePreferencesService = vehiclePreferencesService
    )
}
