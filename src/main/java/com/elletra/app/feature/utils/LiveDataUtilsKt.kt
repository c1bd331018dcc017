package com.elletra.app.feature.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.y

/**
 * Maps this [LiveData] with [mapFunction] via [Transformations.map].
 */
fun <X, Y> LiveData<X>.map(mapFunction: (X) -> Y): LiveData<Y> {
    return Transformations.map(this, mapFunction)
}

fun <T> createLiveData(initialValue: T?): y<T> {
    val data = y<T>()
    // A null initial value leaves the data unset, so observers get nothing until the first value
    // arrives.
    if (initialValue != null) {
        data.n(initialValue)
    }
    return data
}
