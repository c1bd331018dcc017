package com.elletra.app.base.arch

import com.elletra.app.feature.StandInAppTest
import com.squareup.moshi.JsonDataException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first load that the screens' view models run: a failure offers a retry, and the retry loads again. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest : StandInAppTest() {

    @Test
    fun unreadableDataOffersARetryThatLoadsAgain() {
        // Counts the loads, so the test can tell the first, failing load from the one the retry
        // starts.
        val loads = AtomicInteger()
        val model = object : BaseViewModel() {
            override suspend fun onLoadInitialRetriableData() {
                // Only the first load throws, with the error Moshi raises on unreadable JSON; the
                // load the retry starts succeeds.
                if (loads.incrementAndGet() == 1) throw JsonDataException("Expected a string but was NULL")
            }
        }
        model.loadInitialData()
        // Waits until the failure has posted its retry action, then runs it as the screen's button
        // would.
        model.retriableActions.await()!!.retryAction()
        // The retry's load runs on the main looper, so the looper is run until the second load has
        // been counted.
        waitFor { loads.get() == 2 }
        assertEquals(2, loads.get())
    }
}
