/*
 * Sets a MutableLiveData's value and returns the same instance, so it can be chained.
 */
package com.elletra.app.livedata

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(value: T): MutableLiveData<T> {
    this.value = value
    return this
}
