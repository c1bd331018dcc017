/*
 * Turns a charging-station TariffElement into localized display strings: price lines for its
 * positive price components and short labels for its constraints. formatCostValue pairs each
 * component with a unit count and a formatted price. formatExtraItems and formatExtraValues use
 * that pair to pick a short or a long string resource for each component type. formatExtraLabels
 * runs five constraint formatters in a fixed order and keeps only their non-null results. All text
 * comes from the injected Context resources, PriceFormatter and DateFormatter, and the class keeps
 * no state of its own.
 */
package com.elletra.app.feature.tariff.description

import android.content.Context
import app.charging.station.TariffElement
import app.charging.station.TariffElement.PriceComponent.ComponentType
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.ExtraFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.xitaso.elletra.R
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.TextStyle
import java.util.Locale

class TariffDescriber(
    private val context: Context,
    private val priceFormatterImpl: PriceFormatter,
    private val dateTimeDisplayer: DateFormatter
) : ExtraFormatter {

    /**
     * Returns the unit count n and the price for n units, so a plural string can read as a price
     * per block of units. currencyAmount must be non-null, because the `!!` throws
     * NullPointerException otherwise. For a TIME component with stepSize 300 and an amount of
     * 0.01, n is 300 and the formatted price is that of 3.0.
     */
    private fun formatCostValue(
        priceComponent: TariffElement.PriceComponent
    ): Pair<Int, CharSequence> {
        // ENERGY and FLAT always count as one unit, whatever their stepSize holds.
        val n = if (priceComponent.type == ComponentType.ENERGY ||
            priceComponent.type == ComponentType.FLAT
        ) 1
        else priceComponent.stepSize
        return n to priceFormatterImpl.getReadablePrice(priceComponent.currencyAmount!! * n, 3)
    }

    // A start at midnight or an end at the last minute of the day is not shown as a limit.
    private fun formatTimeConstraint(
        daysOfWeek: List<DayOfWeek>?, startTime: LocalTime?, endTime: LocalTime?
    ): CharSequence? = daysOfWeek?.takeIf { it.isNotEmpty() }?.joinToString(", ") { dow: DayOfWeek ->
        dow.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
    }?.let { localDaysOfWeek ->
        val localStartTime = startTime
            ?.takeIf { it.hour != LocalTime.MIN.hour || it.minute != LocalTime.MIN.minute }
            ?.let { dateTimeDisplayer.formatTime(it) }
        // The MIN and MAX checks compare only hour and minute, so an end time anywhere in 23:59 is
        // dropped, not just LocalTime.MAX itself.
        val localEndTime = endTime
            ?.takeIf { it.hour != LocalTime.MAX.hour || it.minute != LocalTime.MAX.minute }
            ?.let { dateTimeDisplayer.formatTime(it) }
        when {
            // Example: days Monday and Tuesday, start 08:00 and end 23:59 give an end that is
            // filtered out, so the start-only weekday string is used with "Monday, Tuesday". Day
            // names are full standalone names in the default locale.
            localStartTime != null && localEndTime != null -> context.getString(
                R.string.label_constraint_weekdays_and_time_range,
                localDaysOfWeek,
                localStartTime,
                localEndTime
            )
            localStartTime != null -> context.getString(
                R.string.label_constraint_weekdays_and_time_start,
                localDaysOfWeek,
                localStartTime
            )
            localEndTime != null -> context.getString(
                R.string.label_constraint_weekdays_and_time_end,
                localDaysOfWeek,
                localEndTime
            )
            else -> context.getString(R.string.label_constraint_weekdays, localDaysOfWeek)
        }
    } ?: run {
        // Reached when daysOfWeek is null or empty. The same time filtering applies, but time-only
        // strings are used, and null is returned when neither time survives.
        val localStartTime = startTime
            ?.takeIf { it.hour != LocalTime.MIN.hour || it.minute != LocalTime.MIN.minute }
            ?.let { dateTimeDisplayer.formatTime(it) }
        val localEndTime = endTime
            ?.takeIf { it.hour != LocalTime.MAX.hour || it.minute != LocalTime.MAX.minute }
            ?.let { dateTimeDisplayer.formatTime(it) }
        when {
            localStartTime != null && localEndTime != null -> context.getString(
                R.string.label_constraint_time_of_day_range,
                localStartTime,
                localEndTime
            )
            localStartTime != null -> context.getString(
                R.string.label_constraint_time_of_day_start,
                localStartTime
            )
            localEndTime != null -> context.getString(
                R.string.label_constraint_time_of_day_end, localEndTime
            )
            else -> null
        }
    }

    /**
     * Components that are not positive are skipped. If none remain, because the list is empty or
     * nothing is positive, the result is a single free-of-charge label, so the list is never
     * empty.
     */
    override fun formatExtraItems(tariffElement: TariffElement): List<CharSequence> {
        val r = context.resources
        return tariffElement.components.mapNotNull { priceComponent ->
            if (priceComponent.positive) {
                // n is used both as the plural quantity and as a format argument. ENERGY therefore
                // always selects the quantity-1 plural form.
                val (n, priceFormatted) = formatCostValue(priceComponent)
                when (priceComponent.type) {
                    ComponentType.FLAT ->
                        r.getString(R.string.label_cost_per_session_short, priceFormatted)
                    // A positive FREE component still yields the free-of-charge label here, not
                    // its price.
                    ComponentType.FREE ->
                        context.getString(R.string.label_cost_free_of_charge)
                    // getQuantityString picks the plural form by n, then formats with 0,
                    // priceFormatted and n as arguments.
                    ComponentType.PARKING_TIME -> r.getQuantityString(
                        R.plurals.label_cost_per_parking_time_short, n, 0, priceFormatted, n
                    )
                    ComponentType.TIME -> r.getQuantityString(
                        R.plurals.label_cost_per_time_short, n, 0, priceFormatted, n
                    )
                    ComponentType.ENERGY -> r.getQuantityString(
                        R.plurals.label_cost_per_energy_short, n, 0, priceFormatted, n
                    )
                }
            } else null
        }.takeIf { it.isNotEmpty() } ?: listOf(r.getString(R.string.label_cost_free_of_charge))
    }

    /**
     * Labels are added in the order time, charge duration, date, energy and power. An absent
     * constraint adds nothing, so an element without constraints yields an empty list.
     */
    override fun formatExtraLabels(tariffElement: TariffElement): List<CharSequence> = buildList {
        tariffElement.constraints.let { constraints ->
            formatTimeConstraint(constraints.daysOfWeek, constraints.startTime, constraints.endTime)
                ?.let { add(it) }
            formatChargeDurationConstraint(constraints.minDuration, constraints.maxDuration)
                ?.let { add(it) }
            formatDateConstraint(constraints.startDate, constraints.endDate)
                ?.let { add(it) }
            formatEnergyConstraint(constraints.minKwh, constraints.maxKwh)
                ?.let { add(it) }
            formatPowerConstraint(constraints.minPower, constraints.maxPower)
                ?.let { add(it) }
        }
    }

    /**
     * Mirrors formatExtraItems with the longer string variants. The one exception is FREE, which
     * uses the short free-of-charge label here.
     */
    override fun formatExtraValues(tariffElement: TariffElement): List<CharSequence> {
        // The empty-list fallback below uses label_cost_free_of_charge, as in formatExtraItems,
        // and not the _short variant used for a positive FREE component.
        val r = context.resources
        return tariffElement.components.mapNotNull { priceComponent ->
            if (priceComponent.positive) {
                val (n, priceFormatted) = formatCostValue(priceComponent)
                when (priceComponent.type) {
                    ComponentType.FLAT ->
                        r.getString(R.string.label_cost_per_session, priceFormatted)
                    ComponentType.FREE ->
                        context.getString(R.string.label_cost_free_of_charge_short)
                    ComponentType.PARKING_TIME -> r.getQuantityString(
                        R.plurals.label_cost_per_parking_time, n, 0, priceFormatted, n
                    )
                    ComponentType.TIME -> r.getQuantityString(
                        R.plurals.label_cost_per_time, n, 0, priceFormatted, n
                    )
                    ComponentType.ENERGY -> r.getQuantityString(
                        R.plurals.label_cost_per_energy, n, 0, priceFormatted, n
                    )
                }
            } else null
        }.takeIf { it.isNotEmpty() } ?: listOf(r.getString(R.string.label_cost_free_of_charge))
    }

    /**
     * Values that are zero or below count as absent. toInt truncates toward zero, so 7.9 is shown
     * as 7, and 0.5 passes the check but is shown as 0.
     */
    fun formatPowerConstraint(minPower: Float?, maxPower: Float?): CharSequence? {
        val localMinPower = minPower?.takeIf { it > 0 }?.toInt()
        val localMaxPower = maxPower?.takeIf { it > 0 }?.toInt()
        return when {
            localMinPower != null && localMaxPower != null ->
                context.getString(
                    R.string.label_constraint_power_range, localMinPower, localMaxPower
                )
            localMinPower != null ->
                context.getString(R.string.label_constraint_power_minimum, localMinPower)
            localMaxPower != null ->
                context.getString(R.string.label_constraint_power_maximum, localMaxPower)

            else -> null
        }
    }

    /**
     * Dates are not filtered, so any non-null date is formatted through DateFormatter. Null is
     * returned only when both dates are null.
     */
    fun formatDateConstraint(startDate: LocalDate?, endDate: LocalDate?): CharSequence? {
        val localStartDate = startDate?.let { dateTimeDisplayer.formatDate(it) }
        val localEndDate = endDate?.let { dateTimeDisplayer.formatDate(it) }

        return when {
            localStartDate != null && localEndDate != null -> context.getString(
                R.string.label_constraint_date_range, localStartDate, localEndDate
            )
            localStartDate != null -> context.getString(
                R.string.label_constraint_date_start, localStartDate
            )
            localEndDate != null -> context.getString(
                R.string.label_constraint_date_end, localEndDate
            )
            else -> null
        }
    }

    /**
     * Follows the same rules as formatPowerConstraint: values that are zero or below are dropped,
     * and the rest are truncated to whole numbers, so 22.5 becomes 22.
     */
    fun formatEnergyConstraint(minKwh: Float?, maxKwh: Float?): CharSequence? {
        val localMinKwh = minKwh?.takeIf { it > 0 }?.toInt()
        val localMaxKwh = maxKwh?.takeIf { it > 0 }?.toInt()
        return when {
            localMinKwh != null && localMaxKwh != null ->
                context.getString(R.string.label_constraint_energy_consumed_range, localMinKwh, localMaxKwh)
            localMinKwh != null ->
                context.getString(R.string.label_constraint_energy_consumed_minimum, localMinKwh)
            localMaxKwh != null ->
                context.getString(R.string.label_constraint_energy_consumed_maximum, localMaxKwh)

            else -> null
        }
    }

    /**
     * Non-positive durations are dropped. Integer division by 60 truncates the rest, so 90 is
     * shown as 1 and 30 is shown as 0.
     */
    fun formatChargeDurationConstraint(minDuration: Int?, maxDuration: Int?): CharSequence? {
        val localMinDuration = minDuration?.takeIf { it > 0 }
        val localMaxDuration = maxDuration?.takeIf { it > 0 }
        return when {
            localMinDuration != null && localMaxDuration != null -> context.getString(
                R.string.label_constraint_charge_duration_range,
                localMinDuration / 60,
                localMaxDuration / 60
            )
            localMinDuration != null -> context.getString(
                R.string.label_constraint_charge_duration_minimum,
                localMinDuration / 60
            )
            localMaxDuration != null -> context.getString(
                R.string.label_constraint_charge_duration_maximum,
                localMaxDuration / 60
            )

            else -> null
        }
    }
}
