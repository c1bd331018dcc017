/*
 * Tests for model rules: locale fallback for plan text, how full names are joined, payment type
 * lookup, scaling amounts, battery level bounds, and country names and EVCO ids. plan() builds a
 * subscription plan whose only varying input is its text map.
 */
package app.model

import address.Country
import address.Email
import app.charging.BatteryLevel
import app.charging.session.CurrencyAmount
import app.payment.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import java.util.Locale

class ModelRulesTest {

    /**
     * The same map serves as both names and descriptions, so either lookup sees the same entries.
     * The price, duration and components are fixed.
     */
    private fun plan(names: Map<String, String>) = SubscriptionPlan(
        1, names, names, 12, OffsetDateTime.now(), null, CurrencyAmount("EUR", 9.99), emptyList(),
        SubscriptionPlanComponent(null, null, null, null, null, null),
        SubscriptionPlanComponent(null, null, null, null, null, null)
    )

    @Test
    fun planTextFallsBackFromLanguageToFallbackToAnyEntry() {
        val plan = plan(mapOf("de" to "Tarif", "en" to "Plan"))
        // Locale.GERMANY finds the "de" entry through its language alone.
        assertEquals("Tarif", plan.getLocalizedName(Locale.GERMANY, Locale.ENGLISH))
        assertEquals("Plan", plan.getLocalizedDescription(Locale.FRENCH, Locale.ENGLISH))
        // Neither French nor Italian has an entry, so some remaining entry is used; here it is
        // "Tarif".
        assertEquals("Tarif", plan.getLocalizedName(Locale.FRENCH, Locale.ITALIAN))
        // An empty map leaves nothing to fall back to, and the lookup throws
        // NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { plan(emptyMap()).getLocalizedName(Locale.GERMAN, Locale.ENGLISH) }
    }

    @Test
    fun fullNameJoinsWhatIsGiven() {
        fun user(first: String?, last: String?) =
            UserDetails(Email("a@b.de"), "DE-ABC", first, last, null, null, null, null, null, null, null)
        assertEquals("Ann Lee", user("Ann", "Lee").fullName)
        // A first name alone keeps a trailing space, while a last name alone has none. With
        // neither name, fullName is null.
        assertEquals("Ann ", user("Ann", null).fullName)
        assertEquals("Lee", user(null, "Lee").fullName)
        assertNull(user(null, null).fullName)
    }

    @Test
    fun paymentTypesMatchByNameAndFallBackToOther() {
        assertEquals(PaymentMethodType.SEPA, PaymentMethodType.fromTypeName("sepa"))
        // The lowercase "sepa" matches SEPA. An unknown name maps to OTHER instead of throwing.
        assertEquals(PaymentMethodType.OTHER, PaymentMethodType.fromTypeName("bitcoin"))
    }

    @Test
    fun amountsScaleAndBatteryLevelsStayInRange() {
        assertEquals(CurrencyAmount("EUR", 5.0), CurrencyAmount("EUR", 2.5) * 2)
        // 100 is an accepted upper bound; 101 and -1 throw.
        assertEquals(100, BatteryLevel(100).percentage)
        assertThrows(IllegalArgumentException::class.java) { BatteryLevel(101) }
        assertThrows(IllegalArgumentException::class.java) { BatteryLevel(-1) }
    }

    @Test
    fun countriesTakeTheLocalesNameOrKeepTheirOwn() {
        assertEquals("Deutschland", Country("DE").localize(Locale.GERMAN).name)
        // The unknown code "QZ" keeps its given name after localize, while "DE" takes the German
        // display name.
        assertEquals("Nowhere", Country("QZ", "Nowhere").localize(Locale.GERMAN).name)
        assertNull(Country.ofCode(null))
        // The two parts are joined with no separator: "123" and "4" give "1234".
        assertEquals("1234", EvcoIdInstance("123", "4").evcoId)
    }
}
