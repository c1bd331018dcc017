package com.elletra.app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Live data for events (outcomes, messages) that view models send from any thread: a value set
 * off the main thread is posted to it.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * emit always posts, even on the main thread. Values emitted before the main thread runs may
     * be merged, and only the last one is delivered.
     */
    fun emit(value: T) = postValue(value)

    override fun setValue(value: T?) {
        // setValue is safe to call from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }
}
