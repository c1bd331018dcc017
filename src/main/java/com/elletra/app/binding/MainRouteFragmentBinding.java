/*
 * Declares the view handles of the route planner layout: the coordinator, the waypoint container
 * and its list, and the search container with its bar and suggestion list. No variables are bound,
 * so callers use only the fields. Both inflate overloads go through
 * ViewDataBinding.inflateInternal. It builds the concrete binding for fragment_main_route and runs
 * that binding's constructor, which fills these fields.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elletra.utils.android.view.searchbar.SearchBarView;
import com.xitaso.elletra.R;

/**
 * Binding for the route planner (fragment_main_route): the waypoint list, the place search that
 * slides over it, and the coordinator that holds the route's bottom sheet.
 */
public abstract class MainRouteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorMainRoute;

  @NonNull
  public final LinearLayout containerWaypoints;

  @NonNull
  public final RecyclerView rvWaypointsSelection;

  @NonNull
  public final FrameLayout containerSearch;

  @NonNull
  public final SearchBarView searchBarView;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  /**
   * The six views arrive already cast by the concrete binding. _localFieldCount is the number of
   * observed fields, and it is passed through to the base class unchanged.
   */
  protected MainRouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorMainRoute, LinearLayout containerWaypoints,
      RecyclerView rvWaypointsSelection, FrameLayout containerSearch, SearchBarView searchBarView,
      RecyclerView rvSearchSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorMainRoute = coordinatorMainRoute;
    this.containerWaypoints = containerWaypoints;
    this.rvWaypointsSelection = rvWaypointsSelection;
    this.containerSearch = containerSearch;
    this.searchBarView = searchBarView;
    this.rvSearchSuggestions = rvSearchSuggestions;
  }

  @NonNull
  public static MainRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point. It only adds the default binding component and delegates to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A deprecated overload that lets a caller pass its own component instead of the default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_route, root, attachToRoot, component);
  }
}
