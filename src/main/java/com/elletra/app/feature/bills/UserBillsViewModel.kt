/*
 * Holds the user's bills, kept in sync with the bills service's flow, and downloads a bill's PDF
 * on request. Downloads run through the base class's retriable IO launcher, and a retry simply
 * repeats the whole download. The file goes to the app's external Downloads folder, and the
 * outcome is posted to pdfResult as a Value holding the file or as a Failure with a formatted
 * message. Initial loading runs the base class's loading first and then fetches recent bills.
 */
package com.elletra.app.feature.bills

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.Failure
import com.elletra.app.common.Value
import com.elletra.app.livedata.TypedResource
import com.elletra.utils.ElletraException
import app.payment.Bill
import app.bills.BillsService
import org.koin.core.inject
import java.io.File
import java.io.IOException

class UserBillsViewModel : BaseViewModel() {
    // repositories
    private val billsService by inject<BillsService>()
    private val context by inject<Context>()

    // data
    val bills = MutableLiveData<List<Bill>>()

    // events
    val pdfResult = TypedResource<File>()

    init {
        bindLiveDataToFlow(bills, billsService.billsFlow)
    }

    fun onOpenBillPDFClick(bill: Bill) {
        launchRetriableIo(
                work = {
                    try {
                        // The app's own Downloads folder in its external files, which its
                        // FileProvider shares (xml/provider_paths).
                        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                ?: throw IOException("No external storage")
                        val pdfFile = File(downloadsDir, bill.name)
                        // Rejects names that resolve outside the folder, such as "../x.pdf". The
                        // separator suffix also stops a sibling folder whose name only starts with
                        // the folder's name from passing.
                        if (!pdfFile.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                            throw IOException("Invalid bill file name")
                        }
                        billsService.downloadBill(bill, pdfFile)
                        pdfResult.value = Value(pdfFile)
                    } catch (e: IOException) {
                        // Only IOException becomes a Failure here, and other exceptions leave the
                        // work block to the launcher.
                        pdfResult.value = Failure(repository.formatException(e))
                    }
                },
                onRetry = { onOpenBillPDFClick(bill) }
        )
    }

    override suspend fun onLoadInitialRetriableData() = super.onLoadInitialRetriableData().also {
        try {
            billsService.fetchRecentBills()
        } catch (e: ElletraException) {
            // An ElletraException from the fetch becomes an error message instead of failing the
            // load.
            errorMessages.value = repository.formatException(e).toString()
        }
    }
}
