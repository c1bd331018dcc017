/*
 * Lets any Context open the voucher screen with a plain explicit intent.
 */
package com.elletra.app.feature.payment.voucher

import android.content.Context
import android.content.Intent

fun Context.startVoucherActivity() {
    val intent = Intent(this, VouchersActivity::class.java)
    startActivity(intent)
}
