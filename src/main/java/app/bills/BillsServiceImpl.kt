/*
 * Publishes each fetched bill list through a conflated broadcast channel exposed as a flow, so new
 * collectors get only the latest list; subclasses supply downloadBill.
 */
package app.bills

import app.payment.Bill
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

abstract class BillsServiceImpl(private val repository: BillsRepository) : BillsService {

  private val billsChannel = ConflatedBroadcastChannel<List<Bill>>()

  override val billsFlow: Flow<List<Bill>> = billsChannel.asFlow()

  override suspend fun fetchRecentBills() {
    repository.loadRecentBills().also { billsChannel.offer(it) }
  }
}
