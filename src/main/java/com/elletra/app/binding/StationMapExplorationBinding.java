/*
 * Binding for the station map exploration layout. It exposes only its MapView and has no
 * variables. Screens create it through inflate, which inflates fragment_station_map_exploration.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.xitaso.elletra.R;

public abstract class StationMapExplorationBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  protected StationMapExplorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  @NonNull
  public static StationMapExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationMapExplorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_station_map_exploration, root, attachToRoot, component);
  }
}
