/*
 * Declares the binding for the fragment_user_charging_session_history layout: a RecyclerView for
 * sessions fixed at construction and a bindable LiveData loading flag supplied through
 * setIsLoading. Inflate creates the concrete binding through the data binding runtime.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class UserChargingSessionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSessions;

  /**
   * Nullable; no getter is declared, so only subclasses read it.
   */
  @Bindable
  protected LiveData<Boolean> isLoading;

  protected UserChargingSessionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSessions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSessions = rvSessions;
  }

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  @NonNull
  public static UserChargingSessionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserChargingSessionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_charging_session_history, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<UserChargingSessionHistoryBinding>inflateInternal(inflater, R.layout.fragment_user_charging_session_history, root, attachToRoot, component);
  }
}
