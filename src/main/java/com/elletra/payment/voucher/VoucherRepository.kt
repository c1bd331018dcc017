/*
 * Backend operations the voucher service depends on: redeeming codes and reading credit.
 */
package com.elletra.payment.voucher

import app.charging.session.CurrencyAmount

interface VoucherRepository {

    suspend fun redeemVoucher(voucherCode: String)
    suspend fun fetchUserCredit(): CurrencyAmount

}
