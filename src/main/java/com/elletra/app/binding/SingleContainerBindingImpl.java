/*
 * Binds a layout whose only tagged view is a flex container and which has no variables. The
 * constructor finds that view, and executeBindings has nothing to apply, so it only clears the
 * dirty flag that invalidateAll sets.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;

 public class SingleContainerBindingImpl extends EmptyLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final com.google.android.flexbox.FlexboxLayout flexContainer;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, which keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public SingleContainerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.flexContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.flexContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll turns hasPendingBindings false after the
        // first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    /**
     * The local field count of 0 means nothing is observed, so no change arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
