/*
 * Binds the car list screen: a LiveData loading flag switches between a coordinator layout and a
 * flex container, and two floating buttons forward their clicks to the fragment. setLoading
 * registers the LiveData as local field 0, so each value change reaches onChangeLoading, sets bit
 * 1 and requests a rebind. executeBindings then reads the current value and applies both
 * visibilities. The click listeners are attached only on invalidate-all and read the fragment when
 * a click happens, so a later setFragment needs no view update.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.app.feature.car.list.CarListFragment;
import com.elletra.app.ui.callback.ItemClickListener;
import com.xitaso.elletra.R;

/**
 * Flag bits: 1 is loading, 2 is fragment, 4 is invalidate-all. Bits 8 to 64 only record which
 * branch was taken.
 */
public class FragmentCarListBinding extends CarListBinding2 implements ItemClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private final FloatingActionButton fabAddCar;
    private final FlexboxLayout flexContainer;
    private final FloatingActionButton fabSecondary;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at index 5; indices 0 to 4 are the other views,
        // which the constructor casts in order.
        sViewsWithIds.put(R.id.rvCarList, 5);
    }

    public FragmentCarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[5]);
        // All bits are set only until invalidateAll at the end of the constructor replaces them
        // with 4.
        mDirtyFlags = -1;
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[1];
        coordinatorLayout.setTag(null);
        fabAddCar = (FloatingActionButton) bindings[2];
        fabAddCar.setTag(null);
        flexContainer = (FlexboxLayout) bindings[3];
        flexContainer.setTag(null);
        fabSecondary = (FloatingActionButton) bindings[4];
        fabSecondary.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given to these listeners select the case in onItemClick.
        secondClickListener = new ItemClickListener(this, 2);
        firstClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable is not part
        // of this layout.
        if (27 == variableId) {
            setFragment((CarListFragment) variable);
        } else if (129 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(CarListFragment fragment) {
        // Bit 2 is set, but executeBindings never tests it, so the fragment is read only when a
        // button is clicked.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLoading(LiveData<Boolean> loading) {
        // Moves the observation in local field slot 0 to the new LiveData before the field is
        // replaced, so onChangeLoading then follows the new source and no longer the old one.
        updateLiveDataRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4; because executeBindings tests the mask 5 for visibility and 4 for
            // listeners, this one bit refreshes everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loading = this.loading;
        Boolean loadingValue = null;
        int loadingCoordinatorContainerVFlexContainerV = 0;
        int loadingFlexContainerVLoadingCoordinatorContainerV = 0;
        boolean isLoading = false;
        // Mask 5 is true when loading changed (bit 1) or on invalidate-all (bit 4).
        if ((dirtyFlags & 5) != 0) {
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // safeUnbox turns null into false, so with no LiveData, or no value posted yet, the
            // screen is treated as not loading.
            isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 5) != 0) {
                if (isLoading) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE: with loading true the coordinator gets 4
            // and the flex container 0, and with false the other way round.
            loadingFlexContainerVLoadingCoordinatorContainerV = isLoading ? 4 : 0;
            loadingCoordinatorContainerVFlexContainerV = isLoading ? 0 : 4;
        }
        if ((dirtyFlags & 5) != 0) {
            coordinatorLayout.setVisibility(loadingFlexContainerVLoadingCoordinatorContainerV);
            flexContainer.setVisibility(loadingCoordinatorContainerVFlexContainerV);
        }
        // Listeners are attached only on invalidate-all, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 4) != 0) {
            fabAddCar.setOnClickListener(firstClickListener);
            fabSecondary.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int id, View v) {
        CarListFragment viewModel;
        // Both ids open the add-car screen; when no fragment has been set the click is ignored.
        switch (id) {
            case 1:
                viewModel = this.fragment;
                if ((viewModel != null ? true : false)) {
                    viewModel.openAddCar();
                }
                break;
            case 2:
                viewModel = this.fragment;
                if ((viewModel != null ? true : false)) {
                    viewModel.openAddCar();
                }
                break;
        }
    }
}
