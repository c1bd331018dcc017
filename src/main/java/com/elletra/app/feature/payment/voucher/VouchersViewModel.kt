/*
 * View model for redeeming voucher codes and showing the user's credit. voucherResult is fed by
 * the voucher service's updates flow and turned into a readable price label. redeemVoucher cleans
 * the entered code and reports an empty one as a failure at once. Otherwise it calls the service
 * on an IO job and puts success or a formatted error into redeemResult. The retriable initial load
 * requests a credit update.
 */
package com.elletra.app.feature.payment.voucher

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.charging.session.CurrencyAmount
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.app.livedata.UnitResource
import com.elletra.payment.voucher.VoucherService
import com.xitaso.elletra.R
import org.koin.core.inject

class VouchersViewModel : BaseViewModel() {

    private val context: Context by inject()
    private val paymentRepository: VoucherService by inject()
    private val formatter: PriceFormatter by inject()
    private val voucherResult = MutableLiveData<CurrencyAmount>()
    val voucherLabel = voucherResult.mapLiveData {
        formatter.getReadablePrice(it.currency, it.amount).toString()
    }
    val voucherCode = MutableLiveData<String>()
    val redeemResult = UnitResource()

    init {
        bindLiveDataToFlow(voucherResult, paymentRepository.updates)
    }

    fun redeemVoucher() {
        // Trims the outer whitespace, then removes inner newlines, so " AB\nC " becomes "AB\nC"
        // and then "ABC".
        val code = voucherCode.value?.trim()?.replace("\n", "")
        // Both a field that was never set (null) and blank text fail here without calling the
        // service.
        if (code.isNullOrBlank()) {
            redeemResult.value = Failure(context.getString(R.string.error_field_obligatory))
            return
        }
        launchIoJob {
            try {
                paymentRepository.redeemVoucher(code)
                // Clearing only after redeemVoucher returns keeps the typed code when the call
                // throws, so the user can try again.
                voucherCode.postValue("")
                redeemResult.value = EmptySuccess
            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception, not only service errors, becomes a Failure with a message the
                // user can read.
                val message = repository.formatException(e)
                redeemResult.value = Failure(message)
            }
        }
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        paymentRepository.requestUserCreditUpdate()
    }
}
