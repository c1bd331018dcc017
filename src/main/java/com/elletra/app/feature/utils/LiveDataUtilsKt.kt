/*
 * LiveData helpers: a map wrapper, and a factory that sets the initial value only when it is
 * non-null, so a null start leaves the data unset.
 */
package com.elletra.app.feature.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Maps this [LiveData] with [mapFunction] via [Transformations.map].
 */
fun <X, Y> LiveData<X>.mapLiveData(mapFunction: (X) -> Y): LiveData<Y> {
    return Transformations.map(this, mapFunction)
}

fun <T> createLiveData(initialValue: T?): MutableLiveData<T> {
    val data = MutableLiveData<T>()
    if (initialValue != null) {
        data.value = initialValue
    }
    return data
}
