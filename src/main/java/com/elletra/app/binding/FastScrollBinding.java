/*
 * Concrete binding whose layout is a single FastScrollView, handed to StepVehicleAddStageBinding
 * as its fastScrollView. It has no variables, so the dirty flag only records whether the first
 * pass has run. The constructor requests that first pass through invalidateAll.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.l4digital.fastscroll.FastScrollView;

public class FastScrollBinding extends StepVehicleAddStageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both maps are null because mapBindings, with a count of 1, only needs the tagged view in
     * slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones, and the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public FastScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value but stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the view's tag and marks the root before invalidateAll, so hasPendingBindings reports
     * true until the first pass clears the flag.
     */
    private FastScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (FastScrollView) bindings[0]
        );

        this.fastScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
