/*
 * Declares the binding for the fragment_charging_session_ongoing layout, which exposes no view
 * fields, only eight bindable values: four LiveData sources for two texts and two flags, and four
 * click listeners. Subclasses implement the abstract setters; the getters return the stored fields
 * directly, and inflate creates the concrete binding through the data binding runtime.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.xitaso.elletra.R;

public abstract class ChargingSessionOngoingBinding extends ViewDataBinding {
  /**
   * Paired with setHoursText and getHoursText; no accessor carries the statusText name.
   */
  @Bindable
  protected LiveData<String> statusText;

  @Bindable
  protected LiveData<Boolean> isCharging;

  @Bindable
  protected LiveData<Boolean> isSessionActive;

  @Bindable
  protected LiveData<String> energyText;

  @Bindable
  protected OnClickListener onStopClick;

  @Bindable
  protected OnClickListener onDetailsClick;

  @Bindable
  protected OnClickListener onShareClick;

  @Bindable
  protected OnClickListener onHelpClick;

  /**
   * No view references are passed; all state of this binding lives in the bindable fields.
   */
  protected ChargingSessionOngoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parameter is named statusText and backs the value that getHoursText returns.
   */
  public abstract void setHoursText(@Nullable LiveData<String> statusText);

  public abstract void setIsCharging(@Nullable LiveData<Boolean> isCharging);

  public abstract void setIsSessionActive(@Nullable LiveData<Boolean> isSessionActive);

  public abstract void setEnergyText(@Nullable LiveData<String> energyText);

  public abstract void setOnStopClick(@Nullable OnClickListener onStopClick);

  public abstract void setOnDetailsClick(@Nullable OnClickListener onDetailsClick);

  public abstract void setOnShareClick(@Nullable OnClickListener onShareClick);

  public abstract void setOnHelpClick(@Nullable OnClickListener onHelpClick);

  @NonNull
  public static ChargingSessionOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChargingSessionOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_charging_session_ongoing, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ChargingSessionOngoingBinding>inflateInternal(inflater, R.layout.fragment_charging_session_ongoing, root, attachToRoot, component);
  }

  @Nullable
  public LiveData<String> getHoursText() {
    // Null until a subclass's setHoursText stores a value.
    return statusText;
  }

  @Nullable
  public LiveData<Boolean> getIsCharging() {
    // Like the other getters, null until the matching setter has stored a value.
    return isCharging;
  }

  @Nullable
  public LiveData<Boolean> getIsSessionActive() {
    return isSessionActive;
  }

  @Nullable
  public LiveData<String> getEnergyText() {
    return energyText;
  }

  @Nullable
  public OnClickListener getOnStopClick() {
    return onStopClick;
  }

  @Nullable
  public OnClickListener getOnDetailsClick() {
    return onDetailsClick;
  }

  @Nullable
  public OnClickListener getOnShareClick() {
    return onShareClick;
  }

  @Nullable
  public OnClickListener getOnHelpClick() {
    return onHelpClick;
  }
}
