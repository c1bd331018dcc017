/*
 * Base binding for a card that wraps an included station-details layout; it exposes that nested
 * binding as chargingStationContainer. bind attaches to an already inflated view for
 * R.layout.item_charging_station_cardwrapped. The one-argument overload supplies the library's
 * default component.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemChargingStationCardwrappedBinding extends ViewDataBinding {
  public final StationDetailsBinding chargingStationContainer;

  protected ItemChargingStationCardwrappedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StationDetailsBinding stationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationContainer = stationItem;
  }

  public static ItemChargingStationCardwrappedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingStationCardwrappedBinding bind(View view, Object component) {
    return (ItemChargingStationCardwrappedBinding) ViewDataBinding.bind(component, view, R.layout.item_charging_station_cardwrapped);
  }
}
