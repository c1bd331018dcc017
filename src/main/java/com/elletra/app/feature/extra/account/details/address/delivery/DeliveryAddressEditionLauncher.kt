/*
 * Opens the delivery address form by starting its ContainerActivity from any Context.
 */
package com.elletra.app.feature.extra.account.details.address.delivery

import android.content.Context
import android.content.Intent

fun Context.startDeliveryAddressEditionActivity() {
	startActivity(Intent(this, DeliveryAddressEditionFormFragment.ContainerActivity::class.java))
}
