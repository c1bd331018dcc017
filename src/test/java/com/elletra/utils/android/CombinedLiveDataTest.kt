/*
 * Checks that CombinedLiveData recomputes its value from the latest value of both sources whenever
 * either one changes, and that it refuses any further source.
 */
package com.elletra.utils.android

import android.app.Application
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CombinedLiveDataTest {

    @Test
    fun eitherSourceRecombinesTheLatestOfBoth() {
        val name = MutableLiveData<String>()
        val count = MutableLiveData<Int>()
        val combined = CombinedLiveData(name, count) { n, c -> "$n:$c" }
        val seen = mutableListOf<String>()
        // observeForever activates the combined value without a lifecycle owner, and every emitted
        // value is appended to seen in order.
        combined.observeForever { seen += it }

        // name has no value yet, so the combiner receives null for it and emits "null:2".
        count.value = 2
        name.value = "keys"
        count.value = 3
        assertEquals(listOf("null:2", "keys:2", "keys:3"), seen)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun noFurtherSourceCanBeAdded() {
        // Adding a third source throws, so the combiner only ever sees its two constructor
        // sources.
        CombinedLiveData(MutableLiveData(1), MutableLiveData(2)) { a, b -> a to b }
            .addSource(MutableLiveData(3)) {}
    }
}
