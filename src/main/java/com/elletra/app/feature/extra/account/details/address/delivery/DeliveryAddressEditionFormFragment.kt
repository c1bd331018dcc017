/*
 * Edits the delivery address in a form screen shown by ContainerActivity through a
 * DeliveryAddressEditionFormFragmentHost. The VAT field is hidden while the name field stays
 * visible. After the activity is created, the fragment binds a DeliveryAddressViewModel to the
 * form and observes its uiState. isValid starts the save, and the form is finished only when the
 * observer sees EmptySuccess, while a Failure shows its message.
 */
package com.elletra.app.feature.extra.account.details.address.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.elletra.analytics.AnalyticsEvent.DeliveryAddressEditionShown
import com.elletra.app.base.activity.SingleFragmentContainerActivity
import com.elletra.app.base.fragment.obtainViewModel
import com.elletra.app.binding.AddressEditionBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Outcome
import com.elletra.app.feature.extra.account.details.address.AddressEditionFragment
import com.elletra.app.feature.utils.form.container.FormContainerFragment

class DeliveryAddressEditionFormFragment : AddressEditionFragment() {

	/**
	 * Null until onActivityCreated runs, so earlier isValid calls do nothing.
	 */
	private var viewModel3: DeliveryAddressViewModel? = null

	override fun isVatVisible() = false
	override fun isNameVisible() = true

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		attachToParent: Boolean
	): AddressEditionBinding {

		analytics.logEvent(DeliveryAddressEditionShown())
		return super.createBinding(inflater, container, attachToParent)
	}

	override fun isValid(): Boolean {
		// Always returns false; success is signalled later by formHost.onFormDone() from the
		// observer.
		viewModel3?.submitChanges()
		return false
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		viewModel3 = obtainViewModel(DeliveryAddressViewModel::class).also { vm ->
			bindViewModel(vm)
			vm.uiState.observe(viewLifecycleOwner, object : Observer<Outcome<Unit>> {
				override fun onChanged(t: Outcome<Unit>?) {

					// The two checks are separate, and any other outcome, such as FloatOutcome or
					// null, falls through both.
					if (t is EmptySuccess) {
						// done! data has been submitted
						formHost.onFormDone()
					}

					if (t is Failure) {
						showMessage(t.message)
					}
				}
			})
		}
	}

	class DeliveryAddressEditionFormFragmentHost : FormContainerFragment() {

		/**
		 * One fragment per host, returned unchanged by every contentFragment read.
		 */
		private val fragment = DeliveryAddressEditionFormFragment()
		override val contentFragment: DeliveryAddressEditionFormFragment get() = fragment
	}

	class ContainerActivity : SingleFragmentContainerActivity() {

		private val formHost = DeliveryAddressEditionFormFragmentHost()
		override val fragment: DeliveryAddressEditionFormFragmentHost get() = formHost
	}
}
