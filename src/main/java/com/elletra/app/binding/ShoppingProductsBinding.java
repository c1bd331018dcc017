/*
 * Binds a product-list screen whose one expression shows the search query in titleView.
 * setSearchQuery stores the string, sets bit 0x1, notifies property 146 and schedules a rebind;
 * executeBindings then takes the bits under the lock and writes the current query into titleView
 * when that bit or the full-invalidation bit 0x2 is set. The RecyclerView from sViewsWithIds is
 * only passed to ShoppingSelectionBinding.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class ShoppingProductsBinding extends ShoppingSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvShoppingProducts, 2);
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ShoppingProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, titleView at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, so the first pass writes titleView even
                // before any query is supplied, with null in that case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSearchQuery(@Nullable java.lang.String searchQuery) {
        this.searchQuery = searchQuery;
        synchronized(this) {
            // Bit 0x1 is enough to rewrite titleView on the next pass, since the mask is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a query set during this pass leaves a fresh
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String searchQuery = this.searchQuery;
        // Mask 0x3 is the query bit 0x1 plus the invalidation bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, searchQuery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchQuery
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The query can be set only through setSearchQuery; the generic path accepts no variable
        // id.
        return false;
    }
}
