/*
 * Exposes the views of a charging session list item and declares ten variables, whose setters a
 * subclass implements. Callers attach it to an already inflated item view through bind. bind asks
 * ViewDataBinding to bind that view for R.layout.item_charging_session and casts the result to
 * this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * Only the views listed below are typed fields. The variables are protected so the subclass that
 * implements the setters can store and read them.
 */
public abstract class ChargingSessionItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout containerExpansion;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton expandButton;

  @NonNull
  public final android.widget.ImageView ivConnectorPicture;

  @NonNull
  public final com.google.android.gms.maps.MapView sessionMapView;

  @NonNull
  public final android.widget.TextView providerText;

  @NonNull
  public final android.widget.TextView energyText;

  @NonNull
  public final android.widget.TextView durationText;

  // variables
  protected String startTime;

  protected String endTime;

  protected String energyAmount;

  protected String costText;

  /**
   * Boxed Boolean, so it may be null as well as true or false.
   */
  protected Boolean paid;

  protected View.OnClickListener clickHandler;

  protected String vehicleName;

  protected String locationName;

  protected String providerName;

  protected String duration;

  public abstract void setStartTime(@Nullable String startTime);

  public abstract void setEndTime(@Nullable String endTime);

  public abstract void setEnergyAmount(@Nullable String energyAmount);

  public abstract void setCostText(@Nullable String costText);

  public abstract void setPaid(@Nullable Boolean paid);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setVehicleName(@Nullable String vehicleName);

  public abstract void setLocationName(@Nullable String locationName);

  public abstract void setProviderName(@Nullable String providerName);

  public abstract void setDuration(@Nullable String duration);

  // the last text view is not kept as a field
  protected ChargingSessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.flexbox.FlexboxLayout containerExpansion
      , com.google.android.material.floatingactionbutton.FloatingActionButton expandButton
      , android.widget.ImageView ivConnectorPicture
      , com.google.android.gms.maps.MapView sessionMapView
      , android.widget.TextView providerText
      , android.widget.TextView energyText
      , android.widget.TextView durationText
      ) {
    // Stores the seven views passed in, after the base class has been set up with the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerExpansion = containerExpansion;
    this.expandButton = expandButton;
    this.ivConnectorPicture = ivConnectorPicture;
    this.sessionMapView = sessionMapView;
    this.providerText = providerText;
    this.energyText = energyText;
    this.durationText = durationText;
  }

  public static ChargingSessionItemBinding bind(@NonNull android.view.View view) {
    // Delegates with the default binding component from DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ChargingSessionItemBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
    // Binds an existing view rather than inflating one, so the view must already come from the
    // item_charging_session layout.
    return (ChargingSessionItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_charging_session);
  }
}
