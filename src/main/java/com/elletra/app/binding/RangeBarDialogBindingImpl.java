/*
 * Binds a dialog layout made of a FrameLayout root and one RangeBar found by id, with no variables
 * or observed fields. The constructor maps both views, hands the RangeBar to RangeBarBinding and
 * clears the root's tag. executeBindings only clears the single dirty bit, so binding never
 * changes the views.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.xitaso.elletra.R;

public class RangeBarDialogBindingImpl extends RangeBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rangebarDialog, 1);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags;

    public RangeBarDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 is the root, and 1 is the RangeBar from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private RangeBarDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RangeBar) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
