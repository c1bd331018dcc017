/*
 * Concrete binding for the start screen that wires three click targets and drives an included
 * station-connectors binding. Two cards get ItemClickListeners that call back into onItemClick,
 * which calls the fragment by source id. The closest-station card gets whatever listener
 * setClickListener stored. Bits in dirtyFlags record changes: 0x1 for the included binding, 0x2
 * for the click listener, 0x4 for the fragment and 0x8 for a full rebind. executeBindings applies
 * only the listeners whose bits are set and always runs the included binding.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elletra.app.feature.start.StartFragment;
import com.elletra.app.ui.callback.ItemClickListener;
import com.xitaso.elletra.R;

public class MainStartBindingImpl extends MainStartBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven slots in total. Slot 2, flexboxTwo, contains one include of
        // item_station_connectors, whose binding goes into slot 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2, new String[]{"item_station_connectors"}, new int[]{5}, new int[]{R.layout.item_station_connectors});
        viewsWithIds = new SparseIntArray();
        // Slot 6 is the only view found by id; slots 0 to 4 are found through binding tags, and
        // slot 5 is the include.
        viewsWithIds.put(R.id.containerLoadingClosestStation, 6);
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout flexboxOne;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout flexboxTwo;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardOne;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardTwo;
    // listeners
    private final android.view.View.OnClickListener clickListenerTwo;
    private final android.view.View.OnClickListener clickListenerOne;

    private long dirtyFlags = -1L;

    public MainStartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 0x1 and reports the change as handled; any other fieldId returns
     * false.
     */
    private boolean onConnectorsChanged(com.elletra.app.binding.ItemStationConnectorsBinding Connectors, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local field 0 is the included binding, matching the local field count of 1 passed to the
     * base; any other id is not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConnectorsChanged((com.elletra.app.binding.ItemStationConnectorsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Gives the included binding the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.importClosestStation.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setFragment(@Nullable StartFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in neither mask tested by executeBindings, so no view changes.
            // onItemClick reads viewModel when a card is clicked, so the new fragment is used from
            // the next click.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 lies in the 0xa mask, so the next executeBindings hands the new listener to
            // the closest-station card. A null listener removes the card's listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Source id 1 comes from clickListenerOne on cardOne and calls openCamera; id 2 comes from
        // clickListenerTwo on cardTwo and calls openNearbyStations.
        switch(sourceId) {
            case 2: {
                com.elletra.app.feature.start.StartFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // A null fragment makes the click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openNearbyStations();
                }
                break;
            }
            case 1: {
                com.elletra.app.feature.start.StartFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCamera();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken, so the listener from the latest setClickListener before
        // this point is the one applied.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xa combines 0x2, a new listener, with 0x8, a full rebind. For example, dirty 0x2 gives
        // 0x2 & 0xa = 0x2, so the card is updated, while dirty 0x4 gives 0 and the card is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.containerClosestStation.setOnClickListener(clickListener);
        }
        // Only a full rebind, 0x8, sets the card listeners, because they are created once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardOne.setOnClickListener(this.clickListenerOne);
            this.cardTwo.setOnClickListener(this.clickListenerTwo);
        }
        // Runs the included binding's pending work on every pass, whatever this binding's flags
        // are.
        ViewDataBinding.executeBindingsOn(importClosestStation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this reports pending until both are
        // done.
        if (importClosestStation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which both masks in executeBindings include, so every listener is
            // reapplied; the included binding is invalidated as well.
            dirtyFlags = 0x8L;
        }
        importClosestStation.invalidateAll();
        requestRebind();
    }

    private MainStartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves the slot for the included binding. Slot 6, the loading
        // container, is passed as the flexboxLayout argument.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.elletra.app.binding.ItemStationConnectorsBinding) bindings[5]
            );
        this.containerClosestStation.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from it are
        // routed through this binding.
        setContainedBinding(this.importClosestStation);
        this.flexboxOne = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.flexboxOne.setTag(null);
        this.flexboxTwo = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.flexboxTwo.setTag(null);
        this.cardOne = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.cardOne.setTag(null);
        this.cardTwo = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.cardTwo.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new ItemClickListener(this, 2);
        this.clickListenerOne = new ItemClickListener(this, 1);
        // Runs after both listeners are built, so the first pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
