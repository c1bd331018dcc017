/*
 * Holds the single FastScrollView of the vehicle add stage layout and declares no variables.
 * inflate builds the view from R.layout.step_vehicle_add_stage and returns it as this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class StepVehicleAddStageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.l4digital.fastscroll.FastScrollView fastScrollView;

  protected StepVehicleAddStageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.l4digital.fastscroll.FastScrollView fastScrollView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastScrollView = fastScrollView;
  }

  @NonNull
  public static StepVehicleAddStageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static StepVehicleAddStageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (StepVehicleAddStageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.step_vehicle_add_stage, root, attachToRoot, bindingComponent);
  }
}
