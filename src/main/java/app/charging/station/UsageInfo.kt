/*
 * Holds three station usage flags; null leaves a flag unknown.
 */
package app.charging.station

data class UsageInfo(val isStoppable: Boolean?,
                     val isReservable: Boolean?,
                     val isRoofed: Boolean?)
