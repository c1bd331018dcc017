/*
 * Swaps the visibility of two views from one LiveData<Boolean>, isLoading, held in observed slot
 * 0. setIsLoading registers the LiveData, stores it and raises bit 0x1. A later value change
 * reaches onFieldChange, which raises the same bit. executeBindings then reads the current value
 * and sets emptyStateLayout and rvSessions. The full-rebind bit 0x2 from invalidateAll forces the
 * same pass.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public class CoordinatorListBinding extends UserChargingSessionHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final FlexboxLayout emptyStateLayout;

    // variables
    private long dirtyFlags;

    public CoordinatorListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private CoordinatorListBinding(DataBindingComponent component, View view, Object[] views) {
        // 1 observed slot; the RecyclerView at slot 1 goes to the superclass and is used below as
        // rvSessions.
        super(component, view, 1, (RecyclerView)views[1]);
        this.dirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout)views[0];
        this.coordinatorLayout.setTag((Object)null);
        this.emptyStateLayout = (FlexboxLayout)views[2];
        this.emptyStateLayout.setTag((Object)null);
        this.rvSessions.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onVisibilityChanged(LiveData<Boolean> data, int fieldId) {
        // fieldId 0 is what the LiveData observer reports when the value changes; returning true
        // tells the runtime to schedule a rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        boolean unchanged = false;
        boolean changed;
        switch(fieldIndex) {
            case 0:
                // Only slot 0 exists; any other index reports no change.
                changed = this.onVisibilityChanged((LiveData)object, fieldId);
                break;
            default:
                changed = unchanged;
        }

        return changed;
    }

    @Override
    public void setIsLoading(LiveData<Boolean> isLoading) {
        // Slot 0 is rebound to the new LiveData, which drops the observer on any previous one;
        // values are observed only once the binding has a lifecycle owner.
        this.updateLiveDataRegistration(0, isLoading);
        this.isLoading = isLoading;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<Boolean> isLoading = this.isLoading;
        int layoutVisibility = 0;
        long loadingFlags = dirtyFlags & 3L;
        int listVisibility;
        if(loadingFlags != 0L) {
            // A null LiveData or a null value unboxes to false, so both count as not loading.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if(loadingFlags != 0L) {
                if(loading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            boolean notLoading = !loading;
            int loadingVisibility = loading ? 0 : 4;
            if((dirtyFlags & 3L) != 0L) {
                if(notLoading) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Trace for loading true: loadingVisibility is 0, layoutVisibility becomes 4 and is
            // copied to listVisibility, then layoutVisibility takes 0. So emptyStateLayout is
            // VISIBLE and rvSessions INVISIBLE; for false the two swap.
            if(!notLoading) {
                layoutVisibility = 4;
            }
            listVisibility = layoutVisibility;
            layoutVisibility = loadingVisibility;
        } else {
            // These defaults are never applied, because the writes below use the same mask.
            listVisibility = 0;
        }

        if((dirtyFlags & 3L) != 0L) {
            this.emptyStateLayout.setVisibility(layoutVisibility);
            this.rvSessions.setVisibility(listVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            if(this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; isLoading is set only through setIsLoading.
        return false;
    }
}
