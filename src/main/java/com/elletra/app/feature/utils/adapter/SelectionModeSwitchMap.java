/*
 * Maps each selection mode's ordinal to a case number, MULTI 1, DISABLED 2, RADIO 3 and SINGLE 4,
 * with 0 for any mode not listed.
 */
package com.elletra.app.feature.utils.adapter;

public final class SelectionModeSwitchMap {
  public static final int[] selectionModeSwitchMap = new int[SelectionMode.values().length];

  static {
    selectionModeSwitchMap[SelectionMode.MULTI.ordinal()] = 1;
    selectionModeSwitchMap[SelectionMode.DISABLED.ordinal()] = 2;
    selectionModeSwitchMap[SelectionMode.RADIO.ordinal()] = 3;
    selectionModeSwitchMap[SelectionMode.SINGLE.ordinal()] = 4;
  }
}
