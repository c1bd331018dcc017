package com.elletra.app.feature.start.camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.ConnectorCameraScannerFragmentBinding
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.feature.start.startStartChargingSessionActivity
import com.xitaso.elletra.R

class ConnectorCameraScannerFragment : BaseBindingFragment<ConnectorCameraScannerFragmentBinding>(),
    BarcodeCallback {

    private var viewModel: ConnectorCameraScannerViewModel? = null
    private var captureManager: BeepManager? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ConnectorCameraScannerFragmentBinding =
            ConnectorCameraScannerFragmentBinding.inflate(inflater, container, attachToRoot)

    override fun getTitle(context: Context): CharSequence? = context.getString(R.string.action_scan_qr)

    fun onPermissionDenied() {
        registerWithHost()
    }

    fun startScanning() {
        binding?.barcodeView?.apply {
            val formats = listOf(BarcodeFormat.QR_CODE)
            val decoderFactory = DefaultDecoderFactory(formats)
            barcodeView.decoderFactory = decoderFactory
            barcodeView.decodeContinuous(this@ConnectorCameraScannerFragment)
            resume()
        }
    }

    override fun barcodeResult(result: BarcodeResult) {
        viewModel?.onQrCodeScanned(result.text)
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}

    /**
     * The beep manager, the observers and the scan start are all set up here, once the activity
     * exists, because each needs the activity or its context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        captureManager = activity?.let {
            BeepManager(it).apply {
                d(false)
                e(true)
            }
        }

        // Register a listener to potentially display an error snackbar
        viewModel = createViewModel(ConnectorCameraScannerViewModel::class)
        // Both outcomes make the beep manager's call; only a failed parse also shows the snackbar.
        viewModel?.scanResult?.observe(this, Observer { outcome ->
            if (outcome is Failure) {
                captureManager?.c()

                binding?.run {
                    root?.run {
                        Snackbar.make(this, R.string.error_invalid_scanned_qr_code, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            if (outcome is Value<*>) {
                captureManager?.c()
            }
        })

        // A found charging point starts the charge flow with its ID; a lookup failure shows the
        // formatted error message instead.
        viewModel?.stationIdResult?.observe(this, Observer { outcome ->
            if (outcome is Value) {
                context?.let {
                    it.startStartChargingSessionActivity(outcome.value)
                }
            } else if (outcome is Failure) {
                showMessage(outcome.message)
            }
        })

        // Scanning begins only after both observers are registered, so the first decoded result
        // already has someone listening.
        startScanningWithPermissionCheck()
    }

    /**
     * The barcode view follows the fragment's lifecycle: the camera is resumed here and released
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        binding?.barcodeView?.run {
            resume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.barcodeView?.run {
            pause()
        }
    }

    /**
     * Forwards to the extension function, which checks the request code and either starts scanning
     * or reports the denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
