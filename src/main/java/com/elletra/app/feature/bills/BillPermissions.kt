/*
 * Gates opening a bill's PDF behind the write-external-storage permission for the bills fragment.
 * When the permission is held, the bill opens at once. Otherwise the bill is parked in a
 * file-level pending request, and the permission is asked for with a fixed request code. The
 * fragment's permission callback then grants that request, which opens the bill only if the
 * fragment still exists, and clears it in every case.
 */
package com.elletra.app.feature.bills

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import app.payment.Bill
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

fun UserBillsFragment.onOpenPDFClickWithPermissionCheck(bill: Bill) {
    val hasPermission = PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUEST_BILL_PDF_DOWNLOAD)
    if (hasPermission) {
        onOpenPDFClick(bill)
    } else {
        pendingBillPdfRequest = BillPdfPermissionRequest(this, bill)
        requestPermissions(PERMISSION_REQUEST_BILL_PDF_DOWNLOAD, REQUEST_BILL_PDF_DOWNLOAD)
    }
}

/**
 * Opens the bill that asked for the permission once it is granted; the request is dropped either way.
 */
fun UserBillsFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_BILL_PDF_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingBillPdfRequest?.grant()
            }
            pendingBillPdfRequest = null
        }
    }
}

/**
 * Only one request waits at a time, so a second denied tap before the result arrives replaces the
 * first bill.
 */
private var pendingBillPdfRequest: GrantableRequest? = null

private val PERMISSION_REQUEST_BILL_PDF_DOWNLOAD = arrayOf(WRITE_EXTERNAL_STORAGE)

private const val REQUEST_BILL_PDF_DOWNLOAD = 0x03

private class BillPdfPermissionRequest(
        target: UserBillsFragment,
        private val bill: Bill
) : GrantableRequest {
    /**
     * The weak reference keeps the pending request from holding on to a destroyed fragment, and
     * grant then does nothing.
     */
    private val weakTarget: WeakReference<UserBillsFragment> = WeakReference(target)

    /**
     * Only grant is used by this flow, so proceed and cancel have no effect.
     */
    override fun proceed() = Unit

    override fun cancel() = Unit

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.onOpenPDFClick(bill)
    }
}
