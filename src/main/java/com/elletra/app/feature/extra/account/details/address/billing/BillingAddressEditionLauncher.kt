/*
 * Opens the billing address form by starting its ContainerActivity from any Context.
 */
package com.elletra.app.feature.extra.account.details.address.billing

import android.content.Context
import android.content.Intent

fun Context.startBillingAddressEditionActivity() {
	startActivity(Intent(this, BillingAddressEditionFormFragment.ContainerActivity::class.java))
}
