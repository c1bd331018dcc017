package com.elletra.utils.android

import android.util.LongSparseArray

/**
 * Limits the max size of [LongSparseArray]
 *
 * @param maxSize Maximum size of the internal array.
 * @param initialCapacity Used to create internal [LongSparseArray].
 */
class SizeLimitedLongSparseArray<T>(private val maxSize: Int, initialCapacity: Int = if (maxSize < 10) maxSize else 10): LongSparseArray<T>(initialCapacity) {
    /**
     * Keys in insertion order; the head is the next one evicted.
     */
    private val insertedOrder = ArrayList<Long>()

    private fun evictOldest() {
        // Drops the oldest keys until the size is back within maxSize: with maxSize 3, a fourth
        // put removes the first key.
        while (size() > maxSize && insertedOrder.size > 0) {
            remove(insertedOrder.removeAt(0))
        }
    }

    /**
     * Routed through put so appended keys are tracked and counted toward the limit too.
     */
    override fun append(key: Long, value: T) {
        put(key, value)
    }

    override fun put(key: Long, value: T) {
        super.put(key, value)
        insertedOrder.remove(key)
        insertedOrder.add(key)
        if (size() > maxSize) {
            evictOldest()
        }
    }
}
