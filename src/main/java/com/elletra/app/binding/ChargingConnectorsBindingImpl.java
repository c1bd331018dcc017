/*
 * Binds a layout with a coordinator root, a station list and a flex container to a
 * LiveData<Boolean> loading flag, so that exactly one of the two views is visible. setIsEmpty
 * registers the LiveData in observed slot 0, and later value changes arrive through onFieldChange.
 * Both paths set dirty bit 0x1 and request a rebind. executeBindings snapshots and clears the
 * dirty bits under the object lock, reads the current value and swaps the two views' visibility.
 * invalidateAll sets bit 0x2, so the first pass applies visibility even before any LiveData is
 * set.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public class ChargingConnectorsBindingImpl extends FavouriteStationsListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final CoordinatorLayout rootLayout;
    private final FlexboxLayout flexContainer;
    /**
     * Bit set of pending work: 0x1 means the loading LiveData or its value changed, and 0x2 means
     * a full rebind. Every read and write shown here holds this object's lock.
     */
    private long dirtyFlags;

    public ChargingConnectorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array length. The private constructor reads slot 0 as the root layout, slot 1
        // as the station list and slot 2 as the flex container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ChargingConnectorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot, which setIsEmpty fills with the
        // LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag of each captured view once the view is held in a field.
        rootLayout.setTag(null);
        flexContainer = (FlexboxLayout) bindings[2];
        flexContainer.setTag(null);
        rvStations.setTag(null);

        // After the root tag is set, invalidateAll replaces the -1 set above with 0x2 and
        // schedules the first binding pass.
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
            // Assignment rather than OR drops any pending 0x1. That is harmless because 0x2 alone
            // still passes the 0x3 mask in executeBindings, so every view is rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by setIsEmpty. Any other slot returns false.
                return onChangeShowData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowData(LiveData<Boolean> ShowData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids leave the dirty bits untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsEmpty(LiveData<Boolean> LoadingState) {
        // Registering slot 0 before storing the field makes later value changes of this LiveData
        // reach onFieldChange. A different LiveData passed later replaces the earlier
        // registration.
        updateLiveDataRegistration(0, LoadingState);
        this.loadingState = LoadingState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> loadingState = this.loadingState;
        Boolean loadingStateValue = null;
        int flexContainerVisibility = 0;
        int itemListVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (loadingState != null) {
                loadingStateValue = loadingState.getValue();
            }
            // A null LiveData or a null value unboxes to false, which shows the list and hides the
            // flex container.
            boolean loading = ViewDataBinding.safeUnbox(loadingStateValue);
            if ((dirtyFlags & 0x3L) != 0) {
                if (loading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            boolean notLoading = !loading;
            // The container and the list swap visibility depending on the loading state
            flexContainerVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: a value of true makes the flex container VISIBLE and the list INVISIBLE. A
            // value of false or null gives the reverse.
            itemListVisibility = notLoading ? View.VISIBLE : View.INVISIBLE;
        }

        // Views are touched only when bit 0x1 or 0x2 was pending. A pass with neither bit leaves
        // them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                this.flexContainer.setVisibility(flexContainerVisibility);
                this.rvStations.setVisibility(itemListVisibility);
        }
    }

    /**
     * Returning false tells callers of setVariable that no variable id is accepted here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
