/*
 * Binds a layout whose root FrameLayout holds a flex container, a text view and a RangeBar. The
 * public constructor maps the view tree into a four-slot array, and the private one passes the
 * typed views to RangeBarFlexLayoutBinding and marks the binding dirty. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flags, and setVariable
 * and onFieldChange always return false.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class FilterExtraBinding extends RangeBarFlexLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the bindings array; slot 0 is kept for the root view, which is read
        // as bindings[0] in the constructor.
        sViewsWithIds.put(R.id.containerFilterExtra, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.rangeBarBatteryLevels, 3);
    }

    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    public FilterExtraBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterExtraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the RangeBar in slot
        // 3 comes before the TextView in slot 2.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[1], (RangeBar) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to evaluate, so running the bindings only clears
            // the dirty state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
