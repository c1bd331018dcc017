package app.bills

import app.payment.Bill
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Single source of truth for a list of a user's bills.
 */
interface BillsService {

  /**
   * Absolute current state of a user's bills.
   */
  val billsFlow: Flow<List<Bill>>

  /**
   * Fetches recent bills and publishes them to billsFlow.
   */
  suspend fun fetchRecentBills()

  /**
   * Downloads a bill into the specified file.
   */
  suspend fun downloadBill(bill: Bill, file: File)

  /**
   * Empty companion so extensions can be declared on BillsService.
   */
  companion object;
}
