package com.elletra.payment.voucher

import app.charging.session.CurrencyAmount
import kotlinx.coroutines.flow.Flow

interface VoucherService {

    /**
     * Emits only after a credit request; nothing before the first one.
     */
    val updates: Flow<CurrencyAmount>

    suspend fun requestUserCreditUpdate()
    suspend fun redeemVoucher(voucherCode: String)

    /**
     * Empty so factories such as usingSelravel can attach as extension functions.
     */
    companion object

}
