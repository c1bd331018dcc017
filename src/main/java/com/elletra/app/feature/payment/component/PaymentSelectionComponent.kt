/*
 * Holds the available payment methods and the current choice as LiveData for a payment screen. An
 * IO job started at construction collects the service's methods flow, posting each list and
 * working out the selection again. loadSetupData asks the service for an update. selectMethodById
 * records the user's pick so that later emissions keep it, and confirmSelection sends the selected
 * method to the service as the default.
 */
package com.elletra.app.feature.payment.component

import androidx.lifecycle.MutableLiveData
import app.payment.PaymentMethod as PaymentMethod2
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.base.arch.ArchComponent
import com.elletra.app.base.arch.JobWrapper
import com.elletra.app.feature.formatter.ExceptionFormatter
import com.elletra.payment.PaymentMethodsService
import kotlinx.coroutines.flow.collect

class PaymentSelectionComponent(
    jobWrapper: JobWrapper,
    private val paymentMethodService: PaymentMethodsService,
    analyticsRepository: AnalyticsLogger,
    exceptionDisplayer: ExceptionFormatter
) : ArchComponent(jobWrapper, analyticsRepository, exceptionDisplayer) {

    val selectedMethodData = MutableLiveData<PaymentMethod2>()
    /**
     * Null until selectMethodById succeeds, so until then each emission selects the default method
     * or the first one.
     */
    private var selectedId: Long? = null
    val selectedMethod: PaymentMethod2?
        get() = selectedMethodData.value
    val methodsData = MutableLiveData<List<PaymentMethod2>>()

    init {
        jobWrapper.startQuietIOJob {
            paymentMethodService.paymentMethodsFlow.collect {
                methodsData.postValue(it)
                // Keep the user's pick if still present, else the default method, else the first one
                val newSelection =
                    it.firstOrNull { it.id == selectedId } ?: it.find { it.isDefault }
                        ?: it.firstOrNull()
                selectedMethodData.postValue(newSelection)
            }
        }
    }

    override fun loadSetupData() {
        super.loadSetupData()
        jobWrapper.startIOJob {
            paymentMethodService.requestPaymentMethodsUpdate()
        }
    }

    suspend fun confirmSelection() {
        // Needs a selection: if none exists, for example after an empty list was emitted, the !!
        // throws.
        paymentMethodService.setDefaultPaymentMethod(selectedMethod!!)
    }

    fun selectMethodById(id: Long) {
        // Ids that are not in the current list are ignored, so selectedId only ever holds an id
        // that was present when it was picked.
        val method = methodsData.value?.find { it.id == id } ?: return

        selectedId = id
        // This uses setValue rather than postValue, so the method must be called on the main
        // thread.
        selectedMethodData.value = method
    }
}
