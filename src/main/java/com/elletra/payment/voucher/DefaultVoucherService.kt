/*
 * Keeps subscribers informed of the user's credit: each amount fetched from the repository is
 * pushed to updates, including after a voucher is redeemed.
 */
package com.elletra.payment.voucher

import app.charging.session.CurrencyAmount
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class DefaultVoucherService(private val repository: VoucherRepository) : VoucherService {

    /**
     * Conflated: collectors receive only the latest amount.
     */
    private val channel = ConflatedBroadcastChannel<CurrencyAmount>()
    override val updates: Flow<CurrencyAmount> = channel.asFlow()

    override suspend fun requestUserCreditUpdate() {
        val result = repository.fetchUserCredit()
        channel.offer(result)
    }

    override suspend fun redeemVoucher(voucherCode: String) {
        repository.redeemVoucher(voucherCode)
        // Skipped if redeeming throws.
        requestUserCreditUpdate()
    }

}
