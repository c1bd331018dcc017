/*
 * Unit-tests top-level helpers that need no Android runtime: input checks, byte formatting, a
 * coroutine timer, conditional offers on a ConflatedBroadcastChannel, and the cause chain of the
 * app's exception types.
 */
package com.elletra.utils

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.test.runBlockingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {

    @Test
    fun emailsNeedALocalPartADomainAndADot() {
        assertTrue(isValidEmail("ann@example.com"))
        assertFalse(isValidEmail("ann@example"))
        assertFalse(isValidEmail("ann example@com.de"))
        assertFalse(isValidEmail(" "))
        assertFalse(isValidEmail(null))
    }

    @Test
    fun bytesFormatAsTwoUppercaseHexDigits() {
        // The byte -1 is 0xFF, so each byte gives two uppercase digits with a leading zero: 0x0A
        // gives 0A, -1 gives FF, 0 gives 00.
        assertEquals("0AFF00", byteArrayOf(0x0A, -1, 0).formatInHex())
    }

    @Test
    fun timerRunsAtOnceThenOncePerPeriodUntilCancelled() = runBlockingTest {
        var runs = 0
        val job = timer(1000L, false) { runs++ }
        assertEquals(1, runs)
        advanceTimeBy(2500)
        assertEquals(3, runs)
        job.cancel()
        advanceTimeBy(5000)
        assertEquals(3, runs)
    }

    @Test
    fun channelsAreFilledOnlyWhenEmpty() = runBlockingTest {
        val channel = ConflatedBroadcastChannel<List<Int>>()
        channel.offerIfEmpty(listOf(1))
        channel.offerIfEmpty(listOf(2))
        assertEquals(listOf(1), channel.value)
        // The lambda would throw if called, so this shows offerIfNull does not evaluate its
        // producer while the channel holds a value.
        channel.offerIfNull { error("not asked for while a value is held") }
        // An empty list counts as empty for offerIfNullOrEmpty, so the next call replaces it with
        // [3].
        channel.offer(emptyList())
        channel.offerIfNullOrEmpty { listOf(3) }
        assertEquals(listOf(3), channel.value)
    }

    @Test
    fun networkFailuresKeepTheirCause() {
        val cause = java.net.ConnectException("refused")
        val failure: ElletraException = NetworkConnectionFailureException(cause)
        assertSame(cause, failure.cause)
    }
}
