/*
 * Declares the binding for the fragment_main_map layout, exposing nine views fixed at construction
 * and a bindable MapFragment reference that subclasses set through setMapViewModel. The static
 * inflate methods create the concrete binding through the data binding runtime.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.app.feature.map.MapFragment;
import com.elletra.utils.android.view.searchbar.SearchBarView;
import com.xitaso.elletra.R;

public abstract class MainMapBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btFavourites;

  @NonNull
  public final FloatingActionButton btFocusLocation;

  @NonNull
  public final FloatingActionButton btMapHelp;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final CoordinatorLayout coordinatorMainMap;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final SearchBarView searchBarView;

  @Bindable
  protected MapFragment mMapViewModel;

  /**
   * Arguments are stored positionally and their names differ from the fields: zoomInButton becomes
   * btFavourites, zoomOutButton btFocusLocation, locateButton btMapHelp, mapContainer
   * coordinatorMainMap, stationList rvSearchSuggestions and searchBar searchBarView. A subclass
   * must pass views in this order for each to land in the intended field.
   */
  protected MainMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton zoomInButton, FloatingActionButton zoomOutButton,
      FloatingActionButton locateButton, MaterialButton filterButton, MaterialButton listButton,
      CoordinatorLayout mapContainer, ContentLoadingProgressBar progressBar,
      RecyclerView stationList, SearchBarView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFavourites = zoomInButton;
    this.btFocusLocation = zoomOutButton;
    this.btMapHelp = locateButton;
    this.filterButton = filterButton;
    this.listButton = listButton;
    this.coordinatorMainMap = mapContainer;
    this.progressBar = progressBar;
    this.rvSearchSuggestions = stationList;
    this.searchBarView = searchBar;
  }

  /**
   * The value is kept in the protected mMapViewModel field for subclasses; no accessor is declared
   * to read it back.
   */
  public abstract void setMapViewModel(@Nullable MapFragment mapViewModel);

  @NonNull
  public static MainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_main_map, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<MainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, root, attachToRoot, component);
  }
}
