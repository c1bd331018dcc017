/*
 * Holds the address form as LiveData, filled from the user details stream and turned back into a
 * UserAddress. init collects userDetailsFlow on an IO job and applies each emission on the main
 * thread, with subclasses choosing through toDetails which address inside UserDetails is edited.
 * The initial load fetches and sorts the countries and then asks for a refresh, which feeds the
 * flow. buildDetails reads the current field values, taking the country from countryPick.
 */
package com.elletra.app.feature.extra.account.details.address

import androidx.lifecycle.MutableLiveData
import app.country.CountryService
import address.Country
import address.UserAddress
import app.model.UserDetails
import app.survey.UserDetailsService
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.utils.LocaleProvider
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import org.koin.core.inject

abstract class AddressEditionViewModel :
    BaseViewModel(), AddressFormData {

    override val firstName = MutableLiveData<String>()

    override val lastName: MutableLiveData<String> = MutableLiveData<String>()

    override val countries: MutableLiveData<List<Country>> =
        MutableLiveData<List<Country>>()

    override val selectedCountry: MutableLiveData<Country> = MutableLiveData<Country>()

    override val countryPick: MutableLiveData<Country> = MutableLiveData<Country>()

    override val street = MutableLiveData<String>()

    override val postalCode = MutableLiveData<String>()

    override val houseNumber = MutableLiveData<String>()

    override val city = MutableLiveData<String>()

    override val vatNumber = MutableLiveData<String>()

    protected val addressRecord = MutableLiveData<UserDetails>()

    override val company: MutableLiveData<String>? = MutableLiveData<String>()

    abstract fun toDetails(userDetails: UserDetails): UserAddress?

    private val localeProvider: LocaleProvider by inject()

    protected val addressRepository: UserDetailsService by inject()

    protected val countryRepository: CountryService by inject()

    init {
        launchQuietIoJob {
            // LiveData.value may only be set on the main thread, hence the switch for each
            // emission.
            addressRepository.userDetailsFlow.collect { userDetails -> withContext(Dispatchers.Main) {
                (toDetails(userDetails))?.let {
                    // A name missing from the address falls back to the account's own name.
                    firstName.value = it.firstName ?: userDetails.firstName
                    lastName.value = it.lastName ?: userDetails.lastName
                    selectedCountry.value = it.country
                    // Both country fields get the loaded value, so saving without touching the
                    // dropdown keeps it.
                    countryPick.value = it.country
                    street.value = it.street
                    postalCode.value = it.streetNumber
                    houseNumber.value = it.zip
                    city.value = it.city
                    vatNumber.value = it.companyName
                }
                company?.value = userDetails.vatNumber
                addressRecord.value = userDetails
            } }
        }
    }

    /**
     * Countries load before the refresh so the fragment can match the selected country as soon as
     * details arrive.
     */
    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        loadCountryList()
        addressRepository.refreshUserDetails()
    }

    // Sorts the countries by name using the current locale's collation rules
    private suspend fun loadCountryList() {
        // Collator orders names by locale rules, so accented names sort beside their base letters
        // rather than after "Z".
        val collator = Collator.getInstance(localeProvider.locale)
        val countries = countryRepository.getAllCountriesAvailableForAddress()
            .sortedWith(Comparator { o1, o2 -> collator.compare(o1.name, o2.name) })
        // postValue is used because this suspend call may not be on the main thread.
        this.countries.postValue(countries)
    }

    protected fun buildDetails() = UserAddress(
        firstName = firstName.value,
        lastName = lastName.value,
        street = street.value,
        streetNumber = postalCode.value,
        city = city.value,
        zip = houseNumber.value,
        country = countryPick.value,
        companyName = vatNumber.value
    )
}
