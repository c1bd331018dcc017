/*
 * Shows one charging key's details and drives its lock switch, delete, car-list, payment and
 * activation actions. onBindingCreated first wires the click listeners, then creates
 * ChargingKeyDetailsViewModel, selects the key from the Param argument and binds its state to the
 * layout. Only after that is the view model stored in the field that the switch and dialogs use.
 * Turning the switch away from its displayed state opens a lock or unlock confirmation: confirming
 * calls the view model, and cancelling puts the switch back.
 */
package com.elletra.app.feature.keys.details

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentChargingKeyDetailsBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.feature.car.list.startCarListActivity
import com.elletra.app.feature.payment.startPaymentActivity
import com.xitaso.elletra.R

class ChargingKeyDetailsFragment : BaseBindingFragment<FragmentChargingKeyDetailsBinding, ChargingKeyDetailsFragment.Param>() {

    private var viewModel: ChargingKeyDetailsViewModel? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentChargingKeyDetailsBinding {
        return FragmentChargingKeyDetailsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentChargingKeyDetailsBinding) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            // Only a toggle away from the displayed state asks for confirmation
            if (isChecked != viewModel?.activatedState?.value)
                return@setOnCheckedChangeListener

            if (isChecked) {
                showLockConfirmation()
            } else {
                showUnlockConfirmation()
            }
        }

        binding.setOnFabClick(OpenCarListClickListener)
        binding.setOnInfoClick(OpenPaymentClickListener)
        binding.setOnActivateClick { registerWithHost() }

        with(createViewModel(ChargingKeyDetailsViewModel::class)) {
            observeLoading(loading)
            selectKey(arg.chargingKeyId)

            // The switch shows the inverse of activatedState. For example, activated true shows
            // the switch off, so turning it on reaches the lock dialog.
            activatedState.observe(viewLifecycleOwner, Observer { binding.setSwitchOn(!it) })
            observeEvents(resultEvents)
            // Besides the generic handling in observeEvents, an EmptySuccess result also runs
            // registerWithHost, the same action as the activate button.
            resultEvents.observe(viewLifecycleOwner, Observer {
                if (it is EmptySuccess) {
                    this@ChargingKeyDetailsFragment.registerWithHost()
                }
            })

            binding.setSwitchEnabled(lockedOrActivated)
            binding.setSubtitle(evcoId)
            binding.setTitle(editedKeyName)
            binding.setFabVisible(waitingForPaymentMethod)
            binding.setActivateEnabled(waitingForVin)
            binding.setOnDeleteClick(ChargingKeyDetailsClickListener(this))

            // Assigned last, so the nullable field is set only after every binding above has been
            // made.
            viewModel = this
        }
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_account_charging_keys)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showLockConfirmation() {
        MaterialDialog(requireContext()).show {
            title(R.string.confirmation_key_lock)
            message(R.string.helper_key_lock)
            cancelOnTouchOutside(false)
            negativeButton(R.string.action_cancel) {
                // Cancelling restores the switch to off, the state it showed before the user
                // turned it on.
                binding?.setSwitchOn(false)
            }
            positiveButton(R.string.action_key_lock) {
                viewModel?.requestLocking()
            }
        }
    }

    private fun showUnlockConfirmation() {
        MaterialDialog(requireContext()).show {
            title(R.string.confirmation_key_unlock)
            message(R.string.helper_key_unlock)
            cancelOnTouchOutside(false)
            negativeButton(R.string.action_cancel) {
                // Cancelling restores the switch to on, the state it showed before the user turned
                // it off.
                binding?.setSwitchOn(true)
            }
            positiveButton(R.string.action_key_unlock) {
                viewModel?.requestUnlocking()
            }
        }
    }

    /**
     * Routes the delete button to onConfirmClick and holds the view model directly instead of
     * reading the nullable field.
     */
    private class ChargingKeyDetailsClickListener(
        private val viewModel: ChargingKeyDetailsViewModel
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            viewModel.onConfirmClick()
        }
    }

    /**
     * Holds no state, so a single object can serve every click without a fragment reference.
     */
    private object OpenCarListClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            view.context.startCarListActivity()
        }
    }

    private object OpenPaymentClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            view.context.startPaymentActivity()
        }
    }

    /**
     * Fragment argument that carries only the key id, which is -1 when the starting intent lacked
     * "key_id".
     */
    data class Param(

        val chargingKeyId: Long

    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Must stay symmetric with createFromParcel: one long is written here, and one long is
         * read back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(chargingKeyId)

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel) = Param(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<Param>(size)
        }
    }

}
