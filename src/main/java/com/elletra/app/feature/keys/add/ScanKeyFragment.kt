/*
 * Reads a charging key from an RFID card over NFC, asks the user to confirm it, and submits it
 * through ScanChargingKeyViewModel. When the activity is created, the fragment registers a
 * receiver for NFC adapter state changes and, if the device supports NFC, enables reader mode;
 * otherwise it shows a toast and calls registerWithHost. Each tag read plays a beep and passes the
 * tag id to the view model. The view model's evcoIdLiveData opens a confirmation dialog, and
 * confirming hands the id back through setEvcoIdInstance; result then shows a message or calls
 * registerWithHost. An indefinite snackbar asks the user to turn NFC on and is dismissed when NFC
 * comes on or a tag is read.
 */
package com.elletra.app.feature.keys.add

import android.os.Parcelable
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.EvcoIdInstance
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.client.android.BeepManager
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentScanChargingKeyRfidBinding
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.utils.android.supportsNFC
import com.xitaso.elletra.R

class ScanKeyFragment : BaseBindingFragment<FragmentScanChargingKeyRfidBinding, Parcelable>() {

    /**
     * Created once per fragment instance, so the same object is registered in onActivityCreated
     * and unregistered in onDestroy.
     */
    private val nfcReceiver = NfcStateReceiver()

    private var viewModel: ScanChargingKeyViewModel? = null

    /**
     * Only the NFC activation prompt is stored here; the incompatible-card snackbar is not, so it
     * is never dismissed through this field.
     */
    private var snackbar: Snackbar? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentScanChargingKeyRfidBinding {
        analytics.logEvent(AnalyticsEvent.ChargingKeyActivationShown(AnalyticsEvent.ChargingKeyActivationShown.ActivationMethod.SCANNING))
        return FragmentScanChargingKeyRfidBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentScanChargingKeyRfidBinding) {
        super.onBindingCreated(binding)

        val viewModel = createViewModel(ScanChargingKeyViewModel::class)
        observeLoading(viewModel.loading)
        with(viewModel) {
            evcoIdLiveData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Failure -> showMessage(it.message)
                    is Value -> showConfirmDialog(it.value, this)
                    else -> Unit
                }
            })
            result.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Failure -> showMessage(it.message)
                    is EmptySuccess -> registerWithHost()
                    else -> Unit
                }
            })
        }
        this.viewModel = viewModel
    }

    private fun handleNfcTag(tag: Tag) {
        // A successful tap shows NFC is working, so any pending activation prompt is removed
        // first.
        snackbar?.dismiss()

        try {
            // The tag id reaches the view model only if this call does not throw; a
            // RuntimeException shows the incompatible-card snackbar instead.
            MifareClassic.get(tag)
            viewModel?.onRfidScanned(tag.id)
        } catch (e: RuntimeException) {
            view?.also { Snackbar.make(it, R.string.error_rfid_not_compatible_or_invalid, Snackbar.LENGTH_LONG).show() }
        }
    }

    private fun showNfcActivationPrompt() {
        // Guards against stacking several indefinite prompts when the adapter reports off more
        // than once.
        if (snackbar?.isShown == true) return

        view?.also { root ->
            Snackbar.make(root, R.string.prompt_rfid_nfc_activation, Snackbar.LENGTH_INDEFINITE).apply {
                setAction(R.string.action_activate) { context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
                show()
                snackbar = this
            }
        }
    }

    private fun enableNfcReader(activity: Activity) {
        val barcodeBeep = BeepManager(activity)
        barcodeBeep.isVibrateEnabled = false
        barcodeBeep.isBeepEnabled = true

        val options = Bundle()
        // The value is in milliseconds and sets how often the adapter checks that the tag is still
        // present.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 200)

        val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)!!
        // Reader mode is still enabled while NFC is off, and the prompt only asks the user to turn
        // the adapter on.
        if (!nfcAdapter.isEnabled) showNfcActivationPrompt()
        nfcAdapter.enableReaderMode(activity, { tag ->
            barcodeBeep.playBeepSoundAndVibrate()
            handleNfcTag(tag)
        },
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, options
        )
    }

    /**
     * Cancel only closes the dialog, and the scanned id is submitted only from the confirm button.
     */
    fun showConfirmDialog(evcoIdInstance: EvcoIdInstance, viewModel: ScanChargingKeyViewModel) {
        MaterialDialog(requireContext()).show {
            title(R.string.action_add_key)
            message(text = getString(R.string.confirmation_add_charging_key_message, evcoIdInstance.evcoId))

            negativeButton(R.string.action_cancel)
            positiveButton(R.string.action_confirm) { viewModel.setEvcoIdInstance(evcoIdInstance) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // Registered before the support check, so the receiver exists on both branches and the
        // unregister in onDestroy always has something to remove.
        activity.registerReceiver(nfcReceiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
        when {
            activity.supportsNFC() -> {
                enableNfcReader(activity)
            }
            else -> {
                Toast.makeText(activity, R.string.error_rfid_not_compatible_or_invalid, Toast.LENGTH_LONG).show()
                registerWithHost()
            }
        }
    }

    override fun onDestroy() {
        context?.unregisterReceiver(nfcReceiver)
        super.onDestroy()
    }

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.title_charging_key_add)
    }

    private inner class NfcStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when {
                intent?.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                    // A missing state extra defaults to off and so shows the activation prompt;
                    // transitional states such as turning on or off are ignored.
                    val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
                    when (state) {
                        NfcAdapter.STATE_ON -> snackbar?.dismiss()
                        NfcAdapter.STATE_OFF -> showNfcActivationPrompt()
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }
}
