/*
 * Extension functions that offer a value to a conflated broadcast channel only while the channel
 * holds no current value.
 */
package com.elletra.utils

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

fun <T> ConflatedBroadcastChannel<T>.offerIfEmpty(value: T) {
    if (valueOrNull == null) {
        offer(value)
    }
}

suspend fun <T> ConflatedBroadcastChannel<T>.offerIfNull(get: suspend () -> T) {
    if (valueOrNull == null) {
        offer(get())
    }
}

/**
 * A held empty list counts as missing, so get runs again.
 */
suspend fun <T> ConflatedBroadcastChannel<List<T>>.offerIfNullOrEmpty(get: suspend () -> List<T>) {
    val list = valueOrNull
    if (list == null || list.isEmpty()) {
        offer(get())
    }
}
