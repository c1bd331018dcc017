package app.charging.station

import app.charging.session.CurrencyAmount
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class TariffElement(
    val currencyCode: String,
    val constraints: Constraints,
    val components: List<PriceComponent>
) {

    /**
     * Every field is optional; null means that limit does not apply to the element.
     */
    data class Constraints(
        val startTime: LocalTime? = null,
        val endTime: LocalTime? = null,
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null,
        val minKwh: Float? = null,
        val maxKwh: Float? = null,
        val minPower: Float? = null,
        val maxPower: Float? = null,
        val minDuration: Int? = null,
        val maxDuration: Int? = null,
        val daysOfWeek: List<DayOfWeek>? = null
    ) {
        // Indicates if a constraint is enabled
        val active = startTime != null ||
                endTime != null ||
                startDate != null ||
                endDate != null ||
                (minKwh ?: 0F) > 0F ||
                (maxKwh ?: 0F) > 0F ||
                (minPower ?: 0F) > 0F ||
                (maxPower ?: 0F) > 0F ||
                (minDuration ?: 0) > 0 ||
                (maxDuration ?: 0) > 0 ||
                !daysOfWeek.isNullOrEmpty()
    }


    data class PriceComponent(
        val type: ComponentType,
        val currencyAmount: CurrencyAmount?,
        val stepSize: Int
    ) {
        /**
         * True only for a non-null amount strictly above zero; a null amount, zero or a negative
         * value all count as not positive.
         */
        val positive = (currencyAmount?.amount ?: 0.0) > 0.0

        enum class ComponentType {
            FLAT,           /* flat fee: a charge applied when using this charger */
            ENERGY,         /* charge applied per kWh */
            TIME,           /* charge applied per minute while charging  */
            PARKING_TIME,   /* charge applied per minute while not charging */
            FREE            /* Non payable component that applies for totally free charging */
        }
    }


    /**
     * True when no component has a positive amount, including when the list is empty, so a free or
     * zero-priced tariff reads as all zero.
     */
    fun allAmountsZero(): Boolean {
        return components.none { it.positive }
    }

}
