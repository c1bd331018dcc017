/*
 * Abstract row binding for a vehicle brand layout with one String variable. The concrete subclass
 * implements setBrandName. The static bind methods attach to an already inflated view rather than
 * inflating a new one.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * Binding for one vehicle brand row; the brandName field keeps the value from the last setBrandName call.
 */
public abstract class ItemVehicleBrandBinding extends ViewDataBinding {
  protected String brandName;

  protected ItemVehicleBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBrandName(String brandName);

  public String getBrandName() {
    return brandName;
  }

  public static ItemVehicleBrandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleBrandBinding bind(View view, Object component) {
    // Binds the view as R.layout.item_vehicle_brand with the given component and casts the result
    // to this type. The one-argument overload passes the default component here.
    return (ItemVehicleBrandBinding) ViewDataBinding.bind(component, view, R.layout.item_vehicle_brand);
  }
}
