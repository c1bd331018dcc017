/*
 * Shows one charging key's details and lets the user rename, lock or unlock it. In init, the key
 * list from keyRepository.keysFlow and the payment methods from paymentRepository are bound into
 * LiveData. selectKey sets the id, and ldChargingKey combines that id with the list to resolve the
 * key that every exposed status LiveData maps from. A mediator, observed forever from init until
 * onCleared, unlocks a key that waits for a payment method once methods exist. selectKey must run
 * before the action methods, because they return or throw while no key has resolved.
 */
package com.elletra.app.feature.keys.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.talmemex.ChargingKeyService
import app.model.ChargingKey
import app.payment.PaymentMethod
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.arch.BaseViewModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.livedata.UnitResource
import com.elletra.app.feature.utils.mapLiveData
import com.elletra.payment.PaymentMethodsService
import com.elletra.utils.ElletraException
import com.elletra.utils.android.CombinedLiveData
import org.koin.core.inject

class ChargingKeyDetailsViewModel : BaseViewModel() {

    private val keyRepository: ChargingKeyService by inject()
    private val paymentRepository: PaymentMethodsService by inject()
    private val paymentMethods = MutableLiveData<List<PaymentMethod>>()
    private val talmeMex = MutableLiveData<List<ChargingKey>>()
    private val selectedKeyId = MutableLiveData<Long>()
    /**
     * Id of the key whose name last seeded editedKeyName; it stays null until the first key
     * resolves.
     */
    private var namedKeyId: Long? = null
    /**
     * Yields null when no id is selected yet or the list holds no key with that id, e.g.
     * selectedId 7 with keys of ids 3 and 5.
     */
    private val ldChargingKey = CombinedLiveData(selectedKeyId, talmeMex) { selectedId, keys ->
        val thisKey = keys?.firstOrNull { it.id == selectedId }
        if (thisKey != null && thisKey.id != namedKeyId) {
            // The stored name seeds editedKeyName only when a different key resolves, so later
            // emissions from keysFlow keep unsaved edits.
            namedKeyId = thisKey.id
            editedKeyName.value = thisKey.name
        }
        thisKey
    }

    // Unlocks a key waiting for a payment method as soon as one is available
    private val keyStateMediator = CombinedLiveData(ldChargingKey, paymentMethods) { key, methods ->
        if (key?.status == ChargingKey.Status.WAITING_FOR_PAYMENT_METHOD) {
            // Both a null and an empty list skip unlocking, so a waiting key stays waiting until
            // at least one method is listed.
            if (!methods.isNullOrEmpty()) {
                requestUnlocking()
            }
        }
    }
    /**
     * Empty observer that keeps keyStateMediator observed, so its lambda runs without any UI
     * observer.
     */
    private val observer = Observer<Unit> { }
    val editedKeyName = MutableLiveData<String>()
    val resultEvents = UnitResource()

    val keyName: LiveData<String?> = ldChargingKey.mapLiveData { it?.name }
    val evcoId: LiveData<String?> = ldChargingKey.mapLiveData { it?.evcoId }
    val activatedState: LiveData<Boolean> = ldChargingKey.mapLiveData { it?.status == ChargingKey.Status.ACTIVATED }
    val lockedOrActivated = ldChargingKey.mapLiveData {
        // True for LOCKED or ACTIVATED; a null key gives a null status, which the set does not
        // contain, so the result is false.
        setOf(ChargingKey.Status.LOCKED, ChargingKey.Status.ACTIVATED).contains(it?.status)
    }
    val waitingForPaymentMethod = ldChargingKey.mapLiveData {
        it?.status == ChargingKey.Status.WAITING_FOR_PAYMENT_METHOD
    }

    val waitingForVin = ldChargingKey.mapLiveData { it?.status == ChargingKey.Status.WAITING_FOR_VIN }

    init {
        bindLiveDataToFlow(talmeMex, keyRepository.keysFlow)
        bindLiveDataToFlow(paymentMethods, paymentRepository.paymentMethodsFlow)
        keyStateMediator.observeForever(observer)
    }

    fun selectKey(keyId: Long) {
        selectedKeyId.value = keyId
    }

    fun onConfirmClick() {
        val chargingKey = ldChargingKey.value ?: return
        // A null edited name is saved as an empty string; the copy keeps every other field of the
        // resolved key.
        val key = chargingKey.copy(name = editedKeyName.value ?: "")
        // ::onConfirmClick is handed over as the retry action, so a retry rebuilds the key from
        // the edited name current at that moment.
        launchRetriableIo({
            try {
                // FloatOutcome is posted first as the pending state, then replaced by EmptySuccess
                // or Failure.
                resultEvents.value = FloatOutcome()
                keyRepository.saveChargingKeyName(key)
                resultEvents.value = EmptySuccess
            } catch (exception: ElletraException) {
                resultEvents.value = Failure(
                    repository.formatException(exception)
                )
            }
        }, ::onConfirmClick)
    }

    fun requestLocking() {
        // Throws instead of ignoring the call when no key has resolved yet.
        val key = ldChargingKey.value ?: throw IllegalStateException("Charging key unknown yet. Cannot lock it")
        launchIoJob {
            try {
                keyRepository.deactivateKey(key)
                // The event is logged only after deactivateKey returns without throwing.
                analytics.logEvent(AnalyticsEvent.ChargingKeyLocked())
            } catch (exception: ElletraException) {
                resultEvents.value = Failure(
                    repository.formatException(exception)
                )
            }
        }
    }

    fun requestUnlocking() {
        val key = ldChargingKey.value ?: throw IllegalStateException("Charging key unknown yet. Cannot unlock it")
        launchIoJob {
            try {
                keyRepository.activateKey(key)
                analytics.logEvent(AnalyticsEvent.ChargingKeyUnlocked())
            } catch (exception: ElletraException) {
                resultEvents.value = Failure(
                    repository.formatException(exception)
                )
            }
        }
    }

    override fun onCleared() {
        // Removes the forever observer added in init, which observeForever would otherwise keep
        // attached.
        keyStateMediator.removeObserver(observer)
        super.onCleared()
    }

    override suspend fun onLoadInitialRetriableData() {
        super.onLoadInitialRetriableData()
        // Cached keys are requested before a sync, then payment methods are refreshed.
        keyRepository.requestCachedTalmeMex()
        keyRepository.requestTalmeMexSync()
        paymentRepository.requestPaymentMethodsUpdate()
    }
}
