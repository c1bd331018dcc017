package com.elletra.app.extensions.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value on the main thread and posts it from any other.
 */
fun <T> MutableLiveData<T>.assignValue(value: T) {
    // Off the main thread, the value arrives later, not on return.
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
