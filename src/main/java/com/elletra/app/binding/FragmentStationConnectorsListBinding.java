/*
 * Base binding for the connector list layout; it holds the RecyclerView as rvConnectors. It
 * inflates R.layout.fragment_station_connectors_list through the data binding library, with or
 * without an explicit binding component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class FragmentStationConnectorsListBinding extends ViewDataBinding {
  public final RecyclerView rvConnectors;

  protected FragmentStationConnectorsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView connectorsList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter connectorsList is stored under the name rvConnectors, which is the
    // name callers use.
    this.rvConnectors = connectorsList;
  }

  public static FragmentStationConnectorsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationConnectorsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_station_connectors_list, root, attachToRoot, component);
  }
}
