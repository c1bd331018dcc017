/*
 * Switches a nearby-stations screen between its station list and a flex container based on one
 * LiveData<Boolean>. A true value shows the container and hides the list, while false, a null
 * value or a null LiveData shows the list and hides the container. setEmptyStateLive registers the
 * LiveData as local field 0 and sets bit 0x1, and later value changes reach onFieldChange, which
 * sets the same bit. Both paths therefore end in executeBindings reading the current value again.
 * Bit 0x2 stands for a full rebind and is set by the constructor.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class LoadingStateBindingImpl extends NearbyStationsScannerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds all three views by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final com.google.android.flexbox.FlexboxLayout flexContainer;
    /**
     * 0x1 marks the LiveData or its value as changed. Bits from 0x4 to 0x20 are set only on the
     * local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public LoadingStateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for the one observed LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.flexContainer = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.flexContainer.setTag(null);
        this.rvStationsNearby.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> emptyStateLive, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false, which the base class takes to
        // mean no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEmptyStateLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> emptyState) {
        // Registering first makes the binding observe the new LiveData in slot 0, replacing any
        // earlier one, before the rebind reads its value.
        updateLiveDataRegistration(0, emptyState);
        this.emptyStateLive = emptyState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> emptyStateLive = this.emptyStateLive;
        int stationListVISIBLEStationListINVISIBLE = 0;
        int flexContainerVISIBLEFlexContainerINVISIBLE = 0;
        java.lang.Boolean emptyStateLiveJavaLangObjectNull = null;
        boolean emptyStateLiveValue = false;

        if ((dirtyFlags & 0x3L) != 0) {




            // A null LiveData and a null value both leave the Boolean null, which safeUnbox turns
            // into false. Example: a value of true gives flexContainer VISIBLE and
            // rvStationsNearby INVISIBLE, and a null value gives the reverse.
            if (emptyStateLive != null) {
                // read emptyStateLive.getValue()
                emptyStateLiveJavaLangObjectNull = emptyStateLive.getValue();
            }


            // read safeUnbox(emptyStateLive.getValue())
            emptyStateLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(emptyStateLiveJavaLangObjectNull);
        if((dirtyFlags & 0x3L) != 0) {
            if(emptyStateLiveValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read !safeUnbox(emptyStateLive.getValue())
            boolean emptyStateLiveValue1 = !emptyStateLiveValue;
        // The list uses the negated value, so exactly one of the two views is visible. INVISIBLE
        // rather than GONE keeps the hidden view's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            if(emptyStateLiveValue1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // read !safeUnbox(emptyStateLive.getValue()) ? View.VISIBLE : View.INVISIBLE
            stationListVISIBLEStationListINVISIBLE = ((emptyStateLiveValue1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read safeUnbox(emptyStateLive.getValue()) ? View.VISIBLE : View.INVISIBLE
            flexContainerVISIBLEFlexContainerINVISIBLE = ((emptyStateLiveValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.flexContainer.setVisibility(flexContainerVISIBLEFlexContainerINVISIBLE);
            this.rvStationsNearby.setVisibility(stationListVISIBLEStationListINVISIBLE);
        }
    }

    /**
     * Returns false for every id, because the LiveData is set only through setEmptyStateLive.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
