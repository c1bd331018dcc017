/*
 * Concrete binding for the main activity layout that maps a root FrameLayout, a
 * WindowInsetsFrameLayout and a bottom navigation view into its base class. It has no variables,
 * observed fields or expressions. As a result, setVariable returns false for every id and
 * executeBindings only clears the dirty flags.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.threeds2.R;

public class MainActivityBinding extends MainNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 receive the views with these ids; slot 0 is the root, which is found by
        // its binding tag.
        viewsWithIds.put(R.id.content, 1);
        viewsWithIds.put(com.xitaso.elletra.R.id.bottomNavigationView, 2);
    }

    private long dirtyFlags = -1L;
    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock; there is nothing to apply, so this only ends
        // the pending state.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 just marks a pass as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 2, then
        // slot 0, then slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.elletra.app.feature.custom.WindowInsetsFrameLayout) bindings[1]
            );
        // Clears the binding tag on frameContainer, a field of the base class, after lookup.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
