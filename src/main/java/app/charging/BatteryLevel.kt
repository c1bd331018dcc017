/*
 * Holds a battery charge percentage and rejects any value outside 0 through 100.
 */
package app.charging

data class BatteryLevel(val percentage: Int) {
    init {
        require(percentage in 0..100) {
            "Battery level $percentage outside of bounds [0-100]"
        }
    }
}
