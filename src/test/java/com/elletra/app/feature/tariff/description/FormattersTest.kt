/*
 * Builds each formatter directly on a plain Application's resources with a UK locale, without the
 * app's start, and checks the texts they produce. These cover tariff price lines, opening hours,
 * error messages and their logging, subscription features and status, payment method brands and
 * the car image placeholder. The context, the locale and the CurrencyFormatter are shared fields.
 * Each test makes only the formatters it needs, passing these shared values and a
 * DefaultDateFormatter where required.
 */
package com.elletra.app.feature.tariff.description

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.charging.session.CurrencyAmount
import app.charging.station.DayTimeRange
import app.charging.station.OpeningHours
import app.charging.station.TariffElement
import app.charging.station.TariffElement.PriceComponent
import app.charging.station.TariffElement.PriceComponent.ComponentType
import app.model.ActivatedSubscription
import app.model.SubscriptionPlan
import app.model.SubscriptionPlanComponent
import app.payment.PaymentMethod
import app.payment.PaymentMethodType
import com.elletra.analytics.AnalyticsEvent
import com.elletra.analytics.AnalyticsLogger
import com.elletra.app.common.ErrorMessageResolver
import com.elletra.app.feature.utils.image.PicassoImageLoader
import com.elletra.utils.LocaleProvider
import com.xitaso.elletra.R
import java.net.UnknownHostException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.OffsetDateTime

/** The formatters that the app's start registers, on its own resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every expected text below is written for this UK locale, for example "€1.50" with a decimal
     * point.
     */
    private val locale = object : LocaleProvider { override val locale: Locale = Locale.UK }
    private val prices = CurrencyFormatter(locale)

    @Test
    fun tariffLinesFollowTheComponentTypes() {
        val describer = TariffDescriber(context, prices, DefaultDateFormatter(locale))
        // Wraps the given components, in their order, in one EUR tariff element with empty
        // constraints.
        fun element(vararg components: PriceComponent) = TariffElement("EUR", TariffElement.Constraints(), components.toList())
        val flat = PriceComponent(ComponentType.FLAT, CurrencyAmount("EUR", 1.5), 1)
        val energy = PriceComponent(ComponentType.ENERGY, CurrencyAmount("EUR", 0.39), 1000)
        // The time line multiplies price by step: 0.002 × 60 gives "€0.12/60 s charging". The
        // energy line keeps 0.39 for its step of 1000 and says per kWh.
        val time = PriceComponent(ComponentType.TIME, CurrencyAmount("EUR", 0.002), 60)
        assertEquals(listOf("€1.50/session", "€0.39/kWh", "€0.12/60 s charging"), describer.formatExtraItems(element(flat, energy, time)).map(CharSequence::toString))
        // A free component, or none that costs anything, gives the free-of-charge line.
        val free = PriceComponent(ComponentType.FREE, CurrencyAmount("EUR", 1.0), 1)
        // The FREE type decides the text, although the component carries a price of 1.0.
        assertEquals(listOf("Free"), describer.formatExtraValues(element(free)).map(CharSequence::toString))
        // A component with a null price counts as costing nothing, so only the free-of-charge line
        // is given.
        assertEquals(listOf("Free of charge"), describer.formatExtraItems(element(PriceComponent(ComponentType.ENERGY, null, 1))).map(CharSequence::toString))
    }

    @Test
    fun openingHoursAndErrors() {
        val hours = OpeningHoursFormatter(context).formatItemList(OpeningHours(listOf(
            DayTimeRange(DayOfWeek.TUESDAY, DayOfWeek.MONDAY, "0", "24:00"),
            DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.FRIDAY, "08:00", "20:00"),
            DayTimeRange(DayOfWeek.SUNDAY, DayOfWeek.SUNDAY, "0", "0"),
        )))
        // The ranges map to lines in order. Tuesday to Monday from "0" to "24:00" becomes "Open
        // 24/7", and Sunday from "0" to "0" becomes "Sun 24 hours".
        assertEquals(listOf("Open 24/7", "Mon–Fri 08:00–20:00", "Sun 24 hours"), hours.map(CharSequence::toString))

        val logged = mutableListOf<String>()
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) {}
            override fun logMessage(message: String) {}
            // Only logError records anything, so logged counts the errors that the translator
            // reports.
            override fun logError(message: String, throwable: Throwable, errorId: String) { logged += message }
        }
        val errors = ErrorMessageTranslator(context, analytics, ErrorMessageResolver(context), locale)
        // The UnknownHostException is only the cause of a plain Exception, yet it still selects
        // the no-connection text.
        assertEquals("No internet connection. Please check your connection and try again.", errors.formatException(Exception(UnknownHostException())))
        assertEquals("Something went wrong. Please try again later.", errors.formatException(IllegalStateException()))
        // Exactly one of the two formatException calls reported an error to the logger.
        assertEquals(1, logged.size)
    }

    @Test
    fun subscriptionPricingAndDates() {
        val dates = DefaultDateFormatter(locale)
        val formatter = SubscriptionFormatter(context, locale, prices, dates)
        val none = SubscriptionPlanComponent(null, null, null, null, null, null)
        // No free minutes: discount, energy and parking lines, in that order.
        val dc = SubscriptionPlanComponent(0, CurrencyAmount("EUR", 0.05), 15, 10, null, CurrencyAmount("EUR", 0.29))
        val start = OffsetDateTime.parse("2026-01-01T10:00:00Z")
        // The plan's last component is dc; the other one is all null.
        val plan = SubscriptionPlan(1, mapOf("en" to "Plus"), mapOf("en" to "Cheaper charging"), 1, start, null, CurrencyAmount("EUR", 4.99), emptyList(), none, dc)
        assertEquals(listOf("10% discount", "€0.29/kWh", "€0.05/15 s parking"), formatter.formatFeatureList(plan).map(CharSequence::toString))
        assertEquals(emptyList<CharSequence>(), formatter.formatFeatureNotes(plan))

        val end = start.plusMonths(1)
        val active = ActivatedSubscription(1, start, end, null, plan)
        assertEquals("Active", formatter.formatFeaturePrice(active).toString())
        assertNull(formatter.formatFeatureFee(active))
        // The end date goes through the same DefaultDateFormatter, so the expected text does not
        // depend on its format.
        assertEquals("Renews on ${dates.formatDateTime(end)}", formatter.formatFeatureTotal(active).toString())
        val cancelled = active.copy(cancellationDate = start.plusDays(3))
        assertEquals("Cancelled", formatter.formatFeaturePrice(cancelled).toString())
        // With a cancellation date set, the date shown stays the end date; only the wording
        // changes to "Until".
        assertEquals("Until ${dates.formatDateTime(end)}", formatter.formatFeatureTotal(cancelled).toString())
    }

    @Test
    fun paymentMethodBrands() {
        val formatter = PaymentMethodFormatter(context, locale)
        val paypal = PaymentMethod(1, "ref", "ann@example.com", null, PaymentMethodType.PAYPAL, true)
        assertEquals("Paypal", formatter.formatBrandName(paypal).toString())
        val view = ImageView(context)
        formatter.loadBrandImage(paypal, view)
        // A PayPal method gets a brand drawable set on the view.
        assertNotNull(view.drawable)
        // A type without a brand icon clears the one shown before.
        view.setImageDrawable(ColorDrawable())
        formatter.loadBrandImage(paypal.copy(type = PaymentMethodType.SEPA), view)
        assertNull(view.drawable)
    }

    @Test
    fun aCarWithoutAPictureShowsThePlaceholder() {
        val view = ImageView(context)
        CarImageBinder(PicassoImageLoader()).loadImage(null, view)
        // createdFromResId checks that the drawable came from the ic_car resource, not just that
        // some drawable is set.
        assertEquals(R.drawable.ic_car, shadowOf(view.drawable).createdFromResId)
    }
}
