/*
 * Maps the AVAILABLE and OCCUPIED availability constants, by ordinal, to case numbers 1 and 2, and
 * every other constant reads as 0.
 */
package com.elletra.app.feature.station.adapter;

import app.charging.station.Availability;

public final class StationAdapterStatusSwitchMap {
  public static final int[] availabilitySwitchMap = new int[Availability.values().length];

  static {
    availabilitySwitchMap[Availability.AVAILABLE.ordinal()] = 1;
    availabilitySwitchMap[Availability.OCCUPIED.ordinal()] = 2;
  }
}
