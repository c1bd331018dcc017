/*
 * Declares the binding for the item_vehicle_model layout: one image view fixed at construction and
 * a bindable modelName string set by subclasses. bind attaches to an already inflated view.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemVehicleModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarPicture;

  @Bindable
  protected String modelName;

  protected ItemVehicleModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView vehicleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Positional argument; whatever is passed as vehicleImage is what ivCarPicture exposes.
    this.ivCarPicture = vehicleImage;
  }

  public abstract void setModelName(@Nullable String modelName);

  @Nullable
  public String getModelName() {
    // Null until a subclass's setModelName stores a value.
    return modelName;
  }

  @NonNull
  public static ItemVehicleModelBinding bind(@NonNull View view) {
    // Delegates with the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleModelBinding) ViewDataBinding.bind(component, view, R.layout.item_vehicle_model);
  }
}
