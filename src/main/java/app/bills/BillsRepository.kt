/*
 * Source from which the bills service loads a user's recent bills.
 */
package app.bills

import app.payment.Bill

interface BillsRepository {

  suspend fun loadRecentBills(): List<Bill>
}
