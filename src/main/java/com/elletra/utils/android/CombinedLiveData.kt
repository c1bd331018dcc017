package com.elletra.utils.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Returns a [LiveData] that is combined from two other [LiveData]s
 *
 * Further sources cannot be added, [addSource] is not supported.
 *
 * @param source1 First [LiveData] source
 * @param source2 Second [LiveData] source
 * @param combine Function that takes in the [T] and [K] and returns value of [S]
 */
class CombinedLiveData<T, K, S>(
    source1: LiveData<T>,
    source2: LiveData<K>,
    private val combine: (T?, K?) -> S) : MediatorLiveData<S>() {
    /**
     * Latest value from each source; stays null until that source first emits.
     */
    private var firstValue: T? = null
    private var secondValue: K? = null

    init {
        // Either source emitting recomputes from both latest values, so combine must accept a null
        // for the side not yet seen.
        super.addSource(source1) { t ->
            firstValue = t
            value = combine(firstValue, secondValue)
        }
        super.addSource(source2) { k ->
            secondValue = k
            value = combine(firstValue, secondValue)
        }
    }

    /**
     * Blocks extra sources so the result depends only on the two given in the constructor.
     */
    override fun <U : Any?> addSource(source: LiveData<U>, onChanged: Observer<in U>) {
        throw UnsupportedOperationException()
    }
}
