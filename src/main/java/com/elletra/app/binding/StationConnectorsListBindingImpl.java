/*
 * Binds the connector list layout, a CoordinatorLayout root with a RecyclerView found by id,
 * through FragmentStationConnectorsListBinding, which exposes the list as rvConnectors. Nothing is
 * observed and no variable is accepted. After construction the binding only tracks one full-rebind
 * bit, which executeBindings clears. Filling the list is left to the code that holds the binding.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public class StationConnectorsListBindingImpl extends FragmentStationConnectorsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rvConnectors, 1);
    }

    private final CoordinatorLayout rootLayout;
    private long dirtyFlags;

    public StationConnectorsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 is the root, and 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private StationConnectorsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (CoordinatorLayout) bindings[0];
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
            // Bit 0x1 is the only one used. It marks a pass as due until executeBindings clears
            // it, with no views updated.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
