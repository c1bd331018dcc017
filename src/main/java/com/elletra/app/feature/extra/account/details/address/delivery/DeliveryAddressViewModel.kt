/*
 * Saves the edited delivery address and reports the save through uiState, filling in the billing
 * address too when the user has none.
 */
package com.elletra.app.feature.extra.account.details.address.delivery

import androidx.lifecycle.MutableLiveData
import com.elletra.analytics.AnalyticsEvent.AccountDeliveryDetailsSaved
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.extra.account.details.address.AddressEditionViewModel
import address.UserAddress
import app.model.UserDetails
import java.io.IOException

class DeliveryAddressViewModel : AddressEditionViewModel() {

	val uiState = UnitResource()

	/**
	 * Overridden to null, so this model exposes no company value to the form.
	 */
	override val company: MutableLiveData<String>? get() = null

	/**
	 * Falls back to the billing address, so a user with only a billing address starts with it
	 * prefilled.
	 */
	override fun toDetails(userDetails: UserDetails) =
		userDetails.deliveryAddress ?: userDetails.billingAddress

	private suspend fun saveBillingAddressIfBlank(address: UserAddress) {
		// Skipped when addressRecord has not loaded; otherwise the address is copied only into an
		// empty billing address.
		addressRecord.value?.let {
			if (it.billingAddress == null) {
				addressRepository.editUserBillingData(address)
			}
		}
	}

	fun submitChanges() {

		launchIoJob {
			uiState.value = FloatOutcome()
			try {
				// edit delivery address
				val address = buildDetails()
				addressRepository.editUserDeliveryData(address)

				// save billing address if blank
				saveBillingAddressIfBlank(address)

				analytics.logEvent(AccountDeliveryDetailsSaved())
				uiState.value = EmptySuccess
			} catch (e: IOException) {
				uiState.value = Failure(repository.formatException(e))
			}
		}
	}
}
