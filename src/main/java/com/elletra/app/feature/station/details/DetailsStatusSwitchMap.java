/*
 * Turns an availability ordinal into a case number, 1 for AVAILABLE, 2 for OCCUPIED and 3 for
 * UNKNOWN, with 0 for any other constant.
 */
package com.elletra.app.feature.station.details;

import app.charging.station.Availability;

public final class DetailsStatusSwitchMap {
  public static final int[] availabilitySwitchMap = new int[Availability.values().length];

  static {
    availabilitySwitchMap[Availability.AVAILABLE.ordinal()] = 1;
    availabilitySwitchMap[Availability.OCCUPIED.ordinal()] = 2;
    availabilitySwitchMap[Availability.UNKNOWN.ordinal()] = 3;
  }
}
