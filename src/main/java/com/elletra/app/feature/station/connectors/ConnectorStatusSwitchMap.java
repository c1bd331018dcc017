/*
 * Looks up a case number by availability ordinal: AVAILABLE gives 1, OCCUPIED 2 and UNKNOWN 3, and
 * any constant not listed keeps the default 0.
 */
package com.elletra.app.feature.station.connectors;

import app.charging.station.Availability;

public final class ConnectorStatusSwitchMap {
  public static final int[] availabilitySwitchMap = new int[Availability.values().length];

  static {
    availabilitySwitchMap[Availability.AVAILABLE.ordinal()] = 1;
    availabilitySwitchMap[Availability.OCCUPIED.ordinal()] = 2;
    availabilitySwitchMap[Availability.UNKNOWN.ordinal()] = 3;
  }
}
