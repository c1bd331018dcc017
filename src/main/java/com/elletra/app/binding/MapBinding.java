/*
 * Wires the filter and list buttons of the main map layout to the map screen. The two click
 * listeners are built once in the constructor. Through onItemClick they route by callback id to
 * showFilter or showList on whichever MapFragment is stored when the click happens.
 * executeBindings attaches them only on the full-rebind bit 0x2 that invalidateAll sets.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.app.feature.map.MapFragment;
import com.elletra.app.ui.callback.ItemClickListener;
import com.elletra.utils.android.view.searchbar.SearchBarView;

public class MapBinding extends MainMapBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final FrameLayout rootFrame;

    // variables
    private long dirtyFlags;
    private final View.OnClickListener firstClickListener;

    static {
        // Id-mapped views take slots 3 to 9; slots 0 to 2, the root frame and the two buttons, are
        // found by binding tag.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(com.xitaso.elletra.R.id.searchBarView, 4);
        sViewsWithIds.put(com.xitaso.elletra.R.id.rvSearchSuggestions, 5);
        sViewsWithIds.put(com.xitaso.elletra.R.id.btMapHelp, 6);
        sViewsWithIds.put(com.xitaso.elletra.R.id.btFavourites, 7);
        sViewsWithIds.put(com.xitaso.elletra.R.id.btFocusLocation, 8);
        sViewsWithIds.put(com.xitaso.elletra.R.id.coordinatorMainMap, 9);
    }

    /**
     * No view reads mapViewModel in executeBindings, so bit 0x1 only triggers a pass. Clicks read the field when
     * they happen.
     */
    @Override
    public void setMapViewModel(MapFragment mapFragment) {
        this.mMapViewModel = mapFragment;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    private final View.OnClickListener secondClickListener;

    public MapBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private MapBinding(DataBindingComponent component, View view, Object[] views) {
        // Superclass argument order: favourites, focus-location and help buttons, then the two
        // MaterialButtons, coordinator, progress bar, suggestion list and search bar. Each index
        // must match the slot map above.
        super(component, view, 0, (FloatingActionButton)views[7], (FloatingActionButton)views[8], (FloatingActionButton)views[6], (MaterialButton)views[1], (MaterialButton)views[2], (CoordinatorLayout)views[9], (ContentLoadingProgressBar)views[3], (RecyclerView)views[5], (SearchBarView)views[4]);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit 0x2.
        this.dirtyFlags = -1L;
        this.filterButton.setTag((Object)null);
        this.listButton.setTag((Object)null);
        this.rootFrame = (FrameLayout)views[0];
        this.rootFrame.setTag((Object)null);
        setRootTag(view);
        // Callback id 1 goes to showFilter and 2 to showList; these must match the switch in
        // onItemClick.
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the variable id for the map view model, matching the id that setMapViewModel
        // notifies.
        if (27 == variableId) {
            setMapViewModel((MapFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // No observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // If no MapFragment has been set yet, the click does nothing; case 1 comes last, so it
        // needs no break.
        switch(callbackId) {
            case 2:
                MapFragment listTarget = this.mMapViewModel;
                if(listTarget != null) {
                    listTarget.showList();
                }
                break;
            case 1:
                MapFragment filterTarget = this.mMapViewModel;
                if(filterTarget != null) {
                    filterTarget.showFilter();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: setMapViewModel alone leaves bits 0x1, and 0x1 & 2 is 0, so nothing is written.
        // The final listeners attached on the first pass stay in place, and they look up the
        // fragment themselves.
        if((dirtyFlags & 2L) != 0L) {
            this.filterButton.setOnClickListener(this.firstClickListener);
            this.listButton.setOnClickListener(this.secondClickListener);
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
            // Assigned, not OR-ed; 0x2 is the only bit any write depends on.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
