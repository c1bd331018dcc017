/*
 * Builds the flat-rates service for Android and backs it with a shared-preferences repository
 * created from the given context.
 */
package com.elletra.preferences

import android.content.Context
import app.core.survey.germanflatrates.GermanFlatRatesService
import app.core.survey.germanflatrates.GermanFlatRatesServiceImpl

fun GermanFlatRatesService.Companion.forAndroid(context: Context): GermanFlatRatesService =
    GermanFlatRatesServiceImpl(AndroidGermanFlatRatesSharedPreferencesRepository(context))
