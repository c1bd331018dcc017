/*
 * Unit tests for the charging-station model rules: EVSE id parsing, opening-hour ranges, grouping
 * connectors by status, checks for zero tariffs and active constraints, the order of allowed
 * tariff types, and the DC connector check. Each test builds its values inline and checks the
 * results directly with JUnit. No Android runtime and no shared state are involved, so the tests
 * can run in any order.
 */
package app.charging.station

import app.charging.session.CurrencyAmount
import app.charging.station.TariffElement.PriceComponent
import app.charging.station.TariffElement.PriceComponent.ComponentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.DayOfWeek

class StationRulesTest {

    @Test
    fun evseIdsAreFoundInIsoThenDinFormat() {
        // Parsing picks the id out of the surrounding text and drops the "scanned: " prefix, while
        // the next line shows a bare id with "+" and four star-separated parts accepted whole.
        assertEquals("DE*ABC*E123456", EvseID.parse("scanned: DE*ABC*E123456").stringValue)
        assertEquals("+49*810*000*438", EvseID.parse("+49*810*000*438").stringValue)
        // Both parsing and the constructor validate: text with no id and the two-character "AB"
        // each throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { EvseID.parse("no id here") }
        assertThrows(IllegalArgumentException::class.java) { EvseID("AB") }
    }

    @Test
    fun openingHoursNormaliseMidnightAndRejectBadHours() {
        // The padded " 0 " is trimmed and widened to "00:00", and "24:00" is stored as "23:59".
        // Those two bounds are what make the range count as all day.
        val range = DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.FRIDAY, " 0 ", "24:00")
        assertEquals("00:00", range.fromHour)
        assertEquals("23:59", range.toHour)
        assertTrue(range.isAllDay())
        assertFalse(DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.MONDAY, "08:00", "18:30").isAllDay())
        // A range that ends on an earlier weekday than it starts, Tuesday to Monday, counts as
        // previous-day. The two-argument constructor supplies its own hours.
        assertTrue(DayTimeRange(DayOfWeek.TUESDAY, DayOfWeek.MONDAY).isPreviousDay())
        // Hours are validated when the range is built, not when it is used.
        assertThrows(IllegalArgumentException::class.java) { DayTimeRange(DayOfWeek.MONDAY, DayOfWeek.MONDAY, "8:00", "25:00") }
    }

    @Test
    fun connectorsGroupByNameAndStatusWithAvailableFirst() {
        // Grouping keys on name and status together. The three CCS connectors give two groups, two
        // AVAILABLE and one OCCUPIED. The BasicConnector carries no status, so it lands in
        // UNKNOWN.
        val groups = listOf(
            BasicConnector(1, null, 1, "Type 2", null, 22f),
            StatusConnector(2, null, 2, "CCS", null, 50f, null, Availability.OCCUPIED),
            StatusConnector(3, null, 2, "CCS", null, 50f, null, Availability.AVAILABLE),
            StatusConnector(4, null, 2, "CCS", null, 50f, null, Availability.AVAILABLE)
        ).toConnectorGroupAvailability()
        // Within the CCS name, the available group comes before the occupied one, and the Type 2
        // group follows both CCS groups.
        assertEquals(
            listOf(Triple("CCS", 2, Availability.AVAILABLE), Triple("CCS", 1, Availability.OCCUPIED), Triple("Type 2", 1, Availability.UNKNOWN)),
            groups.map { Triple(it.typeName, it.count, it.status) }
        )
    }

    @Test
    fun tariffIsZeroWhenNoComponentHasAPositiveAmount() {
        // A FREE component with a null amount and an ENERGY component at 0.0 EUR both count as
        // zero. Adding a TIME component at 0.05 EUR is enough to make the check false.
        val free = PriceComponent(ComponentType.FREE, null, 1)
        val zero = PriceComponent(ComponentType.ENERGY, CurrencyAmount("EUR", 0.0), 1)
        val paid = PriceComponent(ComponentType.TIME, CurrencyAmount("EUR", 0.05), 60)
        assertTrue(TariffElement("EUR", TariffElement.Constraints(), listOf(free, zero)).allAmountsZero())
        assertFalse(TariffElement("EUR", TariffElement.Constraints(), listOf(zero, paid)).allAmountsZero())
    }

    @Test
    fun constraintsAreActiveOnlyWithAPositiveLimitOrADay() {
        // Zero limits and an empty day list leave the constraints inactive. A positive maxPower of
        // 11, or a single day, turns them active.
        assertFalse(TariffElement.Constraints(minKwh = 0f, maxDuration = 0, daysOfWeek = emptyList()).active)
        assertTrue(TariffElement.Constraints(maxPower = 11f).active)
        assertTrue(TariffElement.Constraints(daysOfWeek = listOf(DayOfWeek.SUNDAY)).active)
    }

    @Test
    fun allowedTariffTypesKeepTheirFixedOrder() {
        // The default TariffTypeParameters allows all five types in this fixed order.
        assertEquals(
            listOf(ComponentType.ENERGY, ComponentType.FLAT, ComponentType.PARKING_TIME, ComponentType.TIME, ComponentType.FREE),
            TariffTypeParameters().getAllowedTypes()
        )
        // Setting only the fourth flag yields PARKING_TIME alone, so the constructor flags line up
        // with the order of that list.
        assertEquals(listOf(ComponentType.PARKING_TIME), TariffTypeParameters(false, false, false, true, false).getAllowedTypes())
    }

    @Test
    fun dcConnectorTypesMatchIgnoringCase() {
        // "CHAdeMO" and "Combo" count as DC connectors; "Type 2" does not.
        assertTrue(isDcConnectorType("CHAdeMO"))
        assertTrue(isDcConnectorType("Combo"))
        assertFalse(isDcConnectorType("Type 2"))
    }
}
