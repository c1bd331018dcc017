/*
 * Pushes a waypoint row's five values into three views. The label text, hint and enabled state go
 * to one text view, the battery text goes to another, and the selected state goes to the row
 * itself. All setters share one dirty bit, so any change rewrites every property on the next pass.
 * The icon is only looked up by id and handed to the base class; nothing here binds it.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * A waypoint row's binding (item_route_waypoint_selection), as the screens' mapper names it: the label (with the
 * hint shown while it is empty) in binding_1, the battery level in binding_2, the row selected and enabled as set.
 */
public class RouteWaypointSelectionItemBindingImpl extends RouteWaypointSelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id. mapBindings itself locates the bound views in slots 0 to
        // 2.
        sViewsWithIds.put(R.id.icon, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public RouteWaypointSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RouteWaypointSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the flag set, so the first pass applies the initial values: null texts and
        // both flags false.
        invalidateAll();
    }

    @Override
    public void setLabelText(@Nullable String labelText) {
        this.mLabelText = labelText;
        changed();
    }

    @Override
    public void setHintText(@Nullable String hintText) {
        this.mHintText = hintText;
        changed();
    }

    @Override
    public void setBatteryLevelText(@Nullable String batteryLevelText) {
        this.mBatteryLevelText = batteryLevelText;
        changed();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        changed();
    }

    @Override
    public void setEnabledFlag(boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        changed();
    }

    private void changed() {
        synchronized(this) {
            // A single bit covers every variable. OR-ing it in keeps a pending rebind pending, and
            // requestRebind schedules at most one pass for several calls.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Its values are set through the setters above, which the adapter calls.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        mboundView1.setText(mLabelText);
        // A text view shows its hint only while its text is empty. A row with a null label and a
        // set hint therefore shows the hint.
        mboundView1.setHint(mHintText);
        mboundView1.setEnabled(mEnabledFlag);
        mboundView2.setText(mBatteryLevelText);
        // Selected is set on the row layout, and a ViewGroup passes its selected state down to its
        // children, so the icon and both texts follow it. Enabled, by contrast, reaches only the
        // label.
        mboundView0.setSelected(mSelected);
    }
}
