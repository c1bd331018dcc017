/*
 * Saves the edited billing address, taking the form's starting values from the user's billing
 * address, and reports progress through uiState.
 */
package com.elletra.app.feature.extra.account.details.address.billing

import com.elletra.analytics.AnalyticsEvent.AccountBillingDetailsSaved
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.extra.account.details.address.AddressEditionViewModel
import address.UserAddress
import app.model.UserDetails
import java.io.IOException

class BillingAddressViewModel : AddressEditionViewModel() {

	val uiState = UnitResource()

	override fun toDetails(userDetails: UserDetails) = userDetails.billingAddress

	private suspend fun saveDeliveryAddressIfBlank(address: UserAddress) {
		// Copies to delivery only when the loaded record exists and has no delivery address; if
		// addressRecord is still null, nothing is copied.
		addressRecord.value?.let {
			if (it.deliveryAddress == null) {
				addressRepository.editUserDeliveryData(address)
			}
		}
	}

	fun submitChanges() {

		launchIoJob {
			uiState.value = FloatOutcome()
			try {
				// edit billing address
				val address = buildDetails()
				addressRepository.editUserBillingData(address)

				// save shipping address if blank
				saveDeliveryAddressIfBlank(address)

				analytics.logEvent(AccountBillingDetailsSaved())
				uiState.value = EmptySuccess
			} catch (e: IOException) {
				uiState.value = Failure(repository.formatException(e))
			}
		}
	}
}
