/*
 * Base type for a waypoint row. It owns the row's icon view and the five values the row shows. The
 * getters read back what was last stored. The abstract setters, which the concrete binding
 * implements, store a value and schedule the views to be updated. bind attaches a binding to an
 * already inflated row view.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * Binding for a waypoint row of the route planner (item_route_waypoint_selection): its icon, and
 * the label, hint, battery level, selection and enabled state that the layout shows.
 */
public abstract class RouteWaypointSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Written only through the setters below, and read by the concrete binding when it rebinds.
   */
  protected String mLabelText;
  protected String mHintText;
  protected String mBatteryLevelText;
  protected boolean mSelected;
  protected boolean mEnabledFlag;

  protected RouteWaypointSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public String getLabelText() {
    return mLabelText;
  }

  public String getHintText() {
    return mHintText;
  }

  public String getBatteryLevelText() {
    return mBatteryLevelText;
  }

  public boolean isSelected() {
    return mSelected;
  }

  public boolean getEnabledFlag() {
    return mEnabledFlag;
  }

  public abstract void setLabelText(@Nullable String labelText);

  public abstract void setHintText(@Nullable String hintText);

  public abstract void setBatteryLevelText(@Nullable String batteryLevelText);

  public abstract void setSelected(boolean selected);

  public abstract void setEnabledFlag(boolean enabledFlag);

  public static RouteWaypointSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouteWaypointSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks for the binding of this layout on the given view. The result is typed as
    // ViewDataBinding, hence the cast.
    return (RouteWaypointSelectionItemBinding) bind(component, view, R.layout.item_route_waypoint_selection);
  }
}
