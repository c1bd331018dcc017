/*
 * Binds a layout whose only captured view is a FlexboxLayout root and which declares no variables,
 * so its binding pass only clears a flag. With no id table, mapBindings fills a one-slot array
 * with the root. The private constructor keeps that root and then requests the first rebind.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public class FlexboxLayoutBinding extends BindingBase {
    private static final ViewDataBinding.IncludedLayouts sFlexboxIncludes;
    private static final SparseIntArray sFlexboxViewIds;
    private final FlexboxLayout flexboxRoot;
    private long dirtyFlags;

    static {
        // Both tables are null because the layout has no includes and no views looked up by id, so
        // only the root at slot 0 is captured.
        sFlexboxIncludes = null;
        sFlexboxViewIds = null;
    }

    public FlexboxLayoutBinding(final DataBindingComponent component, final View bindingRoot) {
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 1, FlexboxLayoutBinding.sFlexboxIncludes, FlexboxLayoutBinding.sFlexboxViewIds));
    }

    private FlexboxLayoutBinding(final DataBindingComponent component, final View root, final Object[] array) {
        super(component, root, 0);
        // All bits are set so the binding counts as pending until invalidateAll replaces the flags
        // with the single bit 1.
        this.dirtyFlags = -1L;
        this.flexboxRoot = (FlexboxLayout) array[0];
        this.flexboxRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returning false tells the caller that the given variable id was not used by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass clears the pending state and hasPendingBindings
            // turns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
