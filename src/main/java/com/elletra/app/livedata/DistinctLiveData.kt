package com.elletra.app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Drops set and post calls whose value equals the current one, so observers see no repeats. A set off the main
 * thread is posted, as the view models set it from their IO jobs.
 */
class DistinctLiveData<T> : MutableLiveData<T>() {

    override fun postValue(value: T?) {
        // Compares against the current value, not any pending posted value, so back-to-back posts
        // may still both go through.
        if (value != this.value) {
            super.postValue(value)
        }
    }

    override fun setValue(value: T?) {
        if (value != this.value) {
            if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else super.postValue(value)
        }
    }
}
