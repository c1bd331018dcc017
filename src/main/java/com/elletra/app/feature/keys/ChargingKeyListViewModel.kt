/*
 * Holds the charging key list for the keys screen. Keys follow the key service's keysFlow, bound
 * once at construction. The initial retriable load posts whether any orders exist, then asks the
 * service to sync.
 */
package com.elletra.app.feature.keys

import androidx.lifecycle.MutableLiveData
import app.talmemex.ChargingKeyService
import app.model.ChargingKey
import app.selravel.order.OrderRepository
import com.elletra.app.base.arch.BaseViewModel
import org.koin.core.inject

class ChargingKeyListViewModel : BaseViewModel() {
    private val keysLiveData = MutableLiveData<List<ChargingKey>>()
    private val hasKeysLiveData = MutableLiveData<Boolean>(false)

    val keys: MutableLiveData<List<ChargingKey>> get() = keysLiveData
    val hasKeys: MutableLiveData<Boolean> get() = hasKeysLiveData


    private val keyUseCase by inject<OrderRepository>()

    private val keyRepository by inject<ChargingKeyService>()

    init {
        bindLiveDataToFlow(keysLiveData, keyRepository.keysFlow)
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()

        // hasKeys reflects orders, not keys, and stays false until this load posts.
        hasKeysLiveData.postValue(keyUseCase.fetchOrders().isNotEmpty())

        keyRepository.requestTalmeMexSync()
    }
}
