package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * A waypoint row's binding (item_route_waypoint_selection), which the mapper creates: the label (its hint
 * while the waypoint has no place), the battery level, and the row's selected and enabled states.
 */
public class RouteWaypointSelectionItemBindingImpl extends RouteWaypointSelectionItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 3);
  }

  private final LinearLayout row;
  private final TextView labelView;
  private final TextView batteryLevelView;
  private long dirtyFlags = -1L;

  public RouteWaypointSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RouteWaypointSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3]);
    this.row = (LinearLayout) bindings[0];
    this.row.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.batteryLevelView = (TextView) bindings[2];
    this.batteryLevelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLabelText(@Nullable String labelText) {
    this.mLabelText = labelText;
    requestRebindOf(0x1L);
  }

  @Override
  public void setHintText(@Nullable String hintText) {
    this.mHintText = hintText;
    requestRebindOf(0x1L);
  }

  @Override
  public void setBatteryLevelText(@Nullable String batteryLevelText) {
    this.mBatteryLevelText = batteryLevelText;
    requestRebindOf(0x1L);
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    requestRebindOf(0x1L);
  }

  @Override
  public void setEnabledFlag(boolean enabledFlag) {
    this.mEnabledFlag = enabledFlag;
    requestRebindOf(0x1L);
  }

  private void requestRebindOf(long flag) {
    synchronized (this) {
      dirtyFlags |= flag;
    }
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return;
      }
      dirtyFlags = 0;
    }
    labelView.setText(mLabelText);
    labelView.setHint(mHintText);
    labelView.setEnabled(mEnabledFlag);
    batteryLevelView.setText(mBatteryLevelText);
    row.setSelected(mSelected);
  }
}
