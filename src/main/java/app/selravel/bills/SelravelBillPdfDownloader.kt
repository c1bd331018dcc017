/*
 * Downloads a bill's PDF from its details URL with the client's user HTTP client and writes it to
 * the given file, while the bill listing comes from a repository built on the same client and
 * passed to the superclass. The asynchronous OkHttp call is turned into a suspension: the response
 * callback creates the parent directory, opens the file, checks the response, copies the body and
 * then resumes the waiting coroutine, and the failure callback ends the wait with the network
 * error.
 */
package app.selravel.bills

import app.bills.BillsServiceImpl
import app.payment.Bill
import com.elletra.selravel.SelravelClient
import com.elletra.selravel.repository.bills.SelravelUserBillsInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class SelravelBillPdfDownloader(
    selravelClient: SelravelClient,
) : BillsServiceImpl(
    repository = SelravelChargingSessionsHistoryRepository(
        selravelClient.createService(SelravelUserBillsInterface::class)
    ),
) {

    private val httpClient = selravelClient.userHttpClient

    override suspend fun downloadBill(
        bill: Bill,
        file: File,
    ) {
        val getRequest = Request.Builder()
            .url(bill.detailsUrl)
            .build()

        // The coroutine stays suspended until one of the callbacks resumes or cancels the
        // continuation. The File it resumes with is discarded, so downloadBill returns only once
        // the file is fully written.
        suspendCancellableCoroutine<File> { continuation ->
            httpClient.newCall(getRequest).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val parentDir = file.parentFile

                    // The directory has to exist before the output stream opens. An error is
                    // raised only when the directory is absent and mkdirs also reports false.
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        continuation.resumeWithException(
                            IOException("Failure to create parent directory to save PDF file at $file"
                        ))
                        return
                    }
                    // Opening the stream creates or truncates the file, so every exit below closes
                    // it.
                    val fileOutputStream = FileOutputStream(file)

                    val body = response.body
                    // A response with a body but a non-2xx status also takes this branch. The
                    // message combines the request URL with the HTTP status message.
                    if (body == null || !response.isSuccessful) {
                        fileOutputStream.close()
                        continuation.resumeWithException(
                            IOException("Failure to get PDF Content in ${getRequest.url}. " +
                                    "Message: ${response.message}.")
                        )
                        return
                    }
                    val inputStream = body.byteStream()
                    // The inner finally closes both streams whether or not the copy throws. The
                    // outer catch turns an IOException from the copy or from either close into an
                    // exceptional resume, so resume(file) runs only after a complete write.
                    try {
                        try {
                            inputStream.copyTo(fileOutputStream)
                        } finally {
                            inputStream.close()
                            fileOutputStream.close()
                        }
                    } catch (e: IOException) {
                        continuation.resumeWithException(e)
                        return
                    }

                    continuation.resume(file)
                }

                override fun onFailure(call: Call, e: IOException) {
                    // A transport-level failure cancels the continuation with e as the cause.
                    continuation.cancel(e)
                }
            })
        }
    }
}
