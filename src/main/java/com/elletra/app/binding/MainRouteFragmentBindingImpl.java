/*
 * Concrete route planner binding. It finds the layout's views once, passes them to the base class,
 * and then has nothing to keep in sync. Its dirty flag exists only so that the first rebind pass
 * runs and clears it. After that, hasPendingBindings stays false until invalidateAll sets the flag
 * again.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * The route planner's binding (fragment_main_route), as the screens' mapper names it: its views by id, no variables.
 */
public class MainRouteFragmentBindingImpl extends MainRouteFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers here
     * must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The coordinator is the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerWaypoints, 1);
        sViewsWithIds.put(R.id.rvWaypointsSelection, 2);
        sViewsWithIds.put(R.id.containerSearch, 3);
        sViewsWithIds.put(R.id.searchBarView, 4);
        sViewsWithIds.put(R.id.rvSearchSuggestions, 5);
    }

    private long mDirtyFlags = -1L;

    public MainRouteFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root coordinator at slot 0, plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainRouteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elletra.utils.android.view.searchbar.SearchBarView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the tag on the root coordinator. setRootTag then stores this binding on the root
        // view so that it can be looked up from there.
        this.coordinatorMainRoute.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
