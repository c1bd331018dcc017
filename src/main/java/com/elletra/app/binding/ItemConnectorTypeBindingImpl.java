/*
 * Concrete binding for the connector type item. It finds the root flex layout and three id'd child
 * views in one pass, passes the children to the abstract parent and keeps the root itself. It has
 * no variables or observed fields, so its dirty flag only tracks whether a binding pass is still
 * pending, and executeBindings just clears it.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class ItemConnectorTypeBindingImpl extends ItemConnectorTypeBinding  {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left to the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardConnectorContainer, 1);
        sViewsWithIds.put(R.id.ivConnectorPicture, 2);
        sViewsWithIds.put(R.id.tvConnectorName, 3);
    }

    public ItemConnectorTypeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Array size 4 covers the root plus the three id'd views; mapBindings fills each slot by
        // walking the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConnectorTypeBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                         final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // Clears the layout tag left on the root after mapping; setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind has been requested but executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so invalidating sets exactly that bit rather than all
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags is all that makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables.
        return false;
    }
}
