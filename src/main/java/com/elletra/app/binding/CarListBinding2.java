/*
 * Declares the binding for the car list layout. It holds the list's RecyclerView and the fragment
 * and loading variables, leaves their setters to a subclass, and inflates the layout through the
 * data binding library.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elletra.app.feature.car.list.CarListFragment;
import com.xitaso.elletra.R;

public abstract class CarListBinding2 extends ViewDataBinding {
  public final RecyclerView rvCarList;

  /**
   * Typed as the fragment itself, the layout's fragment variable.
   */
  protected CarListFragment fragment;


  /**
   * Returned as is by getLoading; it stays null until a subclass setter assigns it.
   */
  protected LiveData<Boolean> loading;

  protected CarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCarList = carList;
  }

  public abstract void setFragment(CarListFragment fragment);

  public abstract void setLoading(LiveData<Boolean> loading);

  public CarListFragment getFragment() {
    return fragment;
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public static CarListBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarListBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_car_list and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_list, root, attachToRoot, component);
  }
}
