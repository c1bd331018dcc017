package app.selravel.bills

import app.bills.BillsService
import com.elletra.selravel.SelravelClient

/**
 * Builds the Selravel-backed bills service; the PDF downloader also carries the bill listing through
 * its repository.
 */
fun BillsService.Companion.usingSelravel(
    selravelClient: SelravelClient
): BillsService {
    return SelravelBillPdfDownloader(selravelClient)
}
