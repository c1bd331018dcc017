/*
 * Abstract binding for the fragment_favourite_stations_list layout that holds its RecyclerView and
 * a LiveData<Boolean> variable. Subclasses implement the setter, setIsEmpty, while the getter,
 * getIsEmpty, returns the loadingState field. The inflate overloads build the concrete binding.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

 public abstract class FavouriteStationsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvStations;

  /**
   * Stays null until a subclass assigns it, so getIsEmpty may return null.
   */
  protected LiveData<Boolean> loadingState;

  protected FavouriteStationsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStations = itemList;
  }

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> loadingState);

  @Nullable
  public LiveData<Boolean> getIsEmpty() {
    return loadingState;
  }

  @NonNull
  public static FavouriteStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavouriteStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_favourite_stations_list and returns the binding typed for it.
    return ViewDataBinding.<FavouriteStationsListBinding>inflateInternal(inflater, R.layout.fragment_favourite_stations_list, root, attachToRoot, component);
  }
}
