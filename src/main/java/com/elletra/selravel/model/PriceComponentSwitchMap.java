/*
 * Holds two lookup tables, indexed by ordinal, that give price kinds case numbers: one for
 * SelravelTariffElement price types and one for TariffElement component types. The two tables
 * number the shared names differently, so a number from one means nothing in the other; for
 * example, ENERGY is 1 in the first and 5 in the second.
 */
package com.elletra.selravel.model;

import app.charging.station.TariffElement;

public final class PriceComponentSwitchMap {
  /**
   * Sized from values() at class load; a price type not listed below reads as 0.
   */
  public static final int[] priceTypeSwitchMap = new int[SelravelTariffElement.PriceComponent.PriceType.values().length];

  static {
    priceTypeSwitchMap[SelravelTariffElement.PriceComponent.PriceType.ENERGY.ordinal()] = 1;
    priceTypeSwitchMap[SelravelTariffElement.PriceComponent.PriceType.FLAT.ordinal()] = 2;
    priceTypeSwitchMap[SelravelTariffElement.PriceComponent.PriceType.TIME.ordinal()] = 3;
    priceTypeSwitchMap[SelravelTariffElement.PriceComponent.PriceType.PARKING_TIME.ordinal()] = 4;
    priceTypeSwitchMap[SelravelTariffElement.PriceComponent.PriceType.FREE.ordinal()] = 5;
  }

  /**
   * Numbering starts from FREE here, so FREE is 1 in this table but 5 in priceTypeSwitchMap, and
   * any component type not listed stays 0.
   */
  public static final int[] componentTypeSwitchMap = new int[TariffElement.PriceComponent.ComponentType.values().length];

  static {
    componentTypeSwitchMap[TariffElement.PriceComponent.ComponentType.FREE.ordinal()] = 1;
    componentTypeSwitchMap[TariffElement.PriceComponent.ComponentType.FLAT.ordinal()] = 2;
    componentTypeSwitchMap[TariffElement.PriceComponent.ComponentType.TIME.ordinal()] = 3;
    componentTypeSwitchMap[TariffElement.PriceComponent.ComponentType.PARKING_TIME.ordinal()] = 4;
    componentTypeSwitchMap[TariffElement.PriceComponent.ComponentType.ENERGY.ordinal()] = 5;
  }
}
