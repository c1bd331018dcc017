/*
 * Edits the billing address in a form screen reached through ContainerActivity, which shows a
 * BillingAddressEditionFormFragmentHost wrapping this fragment. Once the activity exists, the
 * fragment obtains a BillingAddressViewModel, observes its uiState and binds it to the form. From
 * then on, isValid starts the save instead of checking the input. The form is closed only from the
 * observer, on EmptySuccess, while a Failure shows its message.
 */
package com.elletra.app.feature.extra.account.details.address.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.analytics.AnalyticsEvent.BillingAddressEditionShown
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.obtainViewModel
import com.elletra.app.binding.AddressEditionBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Outcome
import com.elletra.app.feature.extra.account.details.address.AddressEditionFragment
import com.elletra.app.feature.utils.form.container.FormContainerFragment
import com.xitaso.elletra.R

class BillingAddressEditionFormFragment : AddressEditionFragment() {

	/**
	 * Null until onActivityCreated runs, so an isValid call before then submits nothing.
	 */
	private var viewModel2: BillingAddressViewModel? = null

	override fun getTitle(context: Context) = context.getString(R.string.label_address_billing)

	override fun isVatVisible() = true
	override fun isNameVisible() = true

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		attachToParent: Boolean
	): AddressEditionBinding {

		analytics.logEvent(BillingAddressEditionShown())
		return super.createBinding(inflater, container, attachToParent)
	}

	override fun isValid(): Boolean {
		// Starts the save and always answers false; completion is reported later through uiState,
		// not through this return value.
		viewModel2?.submitChanges()
		return false
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel2 = obtainViewModel(BillingAddressViewModel::class).also { vm ->
			vm.uiState.observe(viewLifecycleOwner, object : Observer<Outcome<Unit>> {
				override fun onChanged(t: Outcome<Unit>?) {
					// FloatOutcome, null and any other state fall to the else branch and change
					// nothing here.
					when (t) {
						is EmptySuccess -> formHost.onFormDone()
						is Failure -> showMessage(t.message)
						else -> Unit
					}
				}
			})
			bindViewModel(vm)
		}
	}

	class BillingAddressEditionFormFragmentHost : FormContainerFragment() {

		/**
		 * Each host makes one fragment, and its getter hands back that same instance every time.
		 */
		private val fragment = BillingAddressEditionFormFragment()
		override val contentFragment: BillingAddressEditionFormFragment get() = fragment
	}

	class ContainerActivity : SingleFragmentContainerActivity() {

		private val formHost = BillingAddressEditionFormFragmentHost()
		override val fragment: BillingAddressEditionFormFragmentHost get() = formHost
	}

}
