/*
 * Shared contract between the edit fragment and view model: one LiveData per form field, plus the
 * country list.
 */
package com.elletra.app.feature.extra.account.details.address

import androidx.lifecycle.MutableLiveData
import address.Country

interface AddressFormData {

    val firstName: MutableLiveData<String>

    val lastName: MutableLiveData<String>

    val countries: MutableLiveData<List<Country>>

    val selectedCountry: MutableLiveData<Country>

    /**
     * Receives dropdown picks; selectedCountry only carries the loaded value.
     */
    val countryPick: MutableLiveData<Country>

    val street: MutableLiveData<String>

    val postalCode: MutableLiveData<String>

    val houseNumber: MutableLiveData<String>

    val city: MutableLiveData<String>

    val vatNumber: MutableLiveData<String>

    /**
     * Nullable, so an implementer may offer no company field.
     */
    val company: MutableLiveData<String>?
}
