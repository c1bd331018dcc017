/*
 * Records which tariff price component types are permitted, with one flag for each of the five
 * component types, all permitted by default. The accessors expose single flags, and
 * getAllowedTypes turns the flags into a list of component types.
 */
package app.charging.station

data class TariffTypeParameters(
    val allowFlat: Boolean = true,
    val allowEnergy: Boolean = true,
    val allowTime: Boolean = true,
    val allowParkingTime: Boolean = true,
    val allowFree: Boolean = true
) {

    fun isEnergyAllowed(): Boolean = allowEnergy

    fun isFlatAllowed(): Boolean = allowFlat

    fun isFreeAllowed(): Boolean = allowFree

    fun isTimeAllowed(): Boolean = allowTime

    /**
     * Builds a fresh list in the fixed order ENERGY, FLAT, PARKING_TIME, TIME, FREE, which differs
     * from the enum's declaration order. The default instance yields all five, and all flags false
     * yields an empty list.
     */
    fun getAllowedTypes(): List<TariffElement.PriceComponent.ComponentType> = mutableListOf<TariffElement.PriceComponent.ComponentType>().apply {
            if (allowEnergy) add(TariffElement.PriceComponent.ComponentType.ENERGY)
            if (allowFlat) add(TariffElement.PriceComponent.ComponentType.FLAT)
            if (allowParkingTime) add(TariffElement.PriceComponent.ComponentType.PARKING_TIME)
            if (allowTime) add(TariffElement.PriceComponent.ComponentType.TIME)
            if (allowFree) add(TariffElement.PriceComponent.ComponentType.FREE)
        }
}
