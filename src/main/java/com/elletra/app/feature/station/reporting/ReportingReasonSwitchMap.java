/*
 * Turns a session end reason's ordinal into a case number from 1 to 7, in the order the seven
 * reasons are listed below, and a reason not listed here reads as 0.
 */
package com.elletra.app.feature.station.reporting;

import app.charging.station.SessionEndReason;

public final class ReportingReasonSwitchMap {
  /**
   * The array is sized from values() when the class loads, so every ordinal is a valid index; for
   * example, OTHER's ordinal gives 7.
   */
  public static final int[] sessionEndReasonSwitchMap = new int[SessionEndReason.values().length];

  static {
    sessionEndReasonSwitchMap[SessionEndReason.SESSION_BROKEN.ordinal()] = 1;
    sessionEndReasonSwitchMap[SessionEndReason.SESSION_DID_NOT_START.ordinal()] = 2;
    sessionEndReasonSwitchMap[SessionEndReason.SESSION_INTERRUPTED.ordinal()] = 3;
    sessionEndReasonSwitchMap[SessionEndReason.WRONG_LOCATION.ordinal()] = 4;
    sessionEndReasonSwitchMap[SessionEndReason.WRONG_CONNECTOR_TYPE.ordinal()] = 5;
    sessionEndReasonSwitchMap[SessionEndReason.TOO_EXPENSIVE.ordinal()] = 6;
    sessionEndReasonSwitchMap[SessionEndReason.OTHER.ordinal()] = 7;
  }
}
