package com.elletra.app.feature.tariff.description

import android.app.Application
import app.charging.session.CurrencyAmount
import app.charging.station.DayTimeRange
import app.charging.station.OpeningHours
import app.charging.station.TariffElement
import app.charging.station.TariffElement.PriceComponent
import app.charging.station.TariffElement.PriceComponent.ComponentType
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.common.ErrorMessageResolver
import com.elletra.utils.LocaleProvider
import java.net.UnknownHostException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek

/** The formatters that the app's start registers, on its own resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val locale = object : LocaleProvider { override val locale: Locale = Locale.UK }
    private val prices = CurrencyFormatter(locale)

    @Test
    fun tariffLinesFollowTheComponentTypes() {
        val describer = TariffDescriber(context, prices, DefaultDateFormatter(locale))
        fun element(vararg components: PriceComponent) = TariffElement("EUR", TariffElement.Constraints(), components.toList())
        val flat = PriceComponent(ComponentType.FLAT, CurrencyAmount("EUR", 1.5), 1)
        val energy = PriceComponent(ComponentType.ENERGY, CurrencyAmount("EUR", 0.39), 1000)
        val time = PriceComponent(ComponentType.TIME, CurrencyAmount("EUR", 0.002), 60)
        assertEquals(listOf("€1.50/session", "€0.39/kWh", "€0.12/60 s charging"), describer.formatExtraItems(element(flat, energy, time)).map(CharSequence::toString))
        // A free component, or none that costs anything, gives the free-of-charge line.
        val free = PriceComponent(ComponentType.FREE, CurrencyAmount("EUR", 1.0), 1)
        assertEquals(listOf("Free"), describer.formatExtraValues(element(free)).map(CharSequence::toString))
        assertEquals(listOf("Free of charge"), describer.formatExtraItems(element(PriceComponent(ComponentType.ENERGY, null, 1))).map(CharSequence::toString))
    }

    @Test
    fun openingHoursAndErrors() {
        val hours = OpeningHoursFormatter(context).formatItemList(OpeningHours(listOf(
            DayTimeRange(DayOfWeek.TUESDAY, DayOfWeek.MONDAY, "0", "24:00"),
            DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.FRIDAY, "08:00", "20:00"),
            DayTimeRange(DayOfWeek.SUNDAY, DayOfWeek.SUNDAY, "0", "0"),
        )))
        assertEquals(listOf("Open 24/7", "Mon–Fri 08:00–20:00", "Sun 24 hours"), hours.map(CharSequence::toString))

        val logged = mutableListOf<String>()
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) {}
            override fun logMessage(message: String) {}
            override fun logError(message: String, throwable: Throwable, errorId: String) { logged += message }
        }
        val errors = ErrorMessageTranslator(context, analytics, ErrorMessageResolver(context), locale)
        assertEquals("No internet connection. Please check your connection and try again.", errors.formatException(Exception(UnknownHostException())))
        assertEquals("Something went wrong. Please try again later.", errors.formatException(IllegalStateException()))
        assertEquals(1, logged.size)
    }
}
