package com.elletra.app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Drops set and post calls whose value equals the current one, so observers see no repeats.
 */
class DistinctLiveData<T> : MutableLiveData<T>() {

    override fun postValue(value: T) {
        // Compares against the current value, not any pending posted value, so back-to-back posts
        // may still both go through.
        if (value != this.value) {
            super.postValue(value)
        }
    }

    override fun setValue(value: T) {
        if (value != this.value) {
            super.setValue(value)
        }
    }
}
