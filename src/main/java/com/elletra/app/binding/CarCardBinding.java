/*
 * Binds one string, modelName, into the card's title text. The setter stores the value, raises
 * dirty bit 0x1 under the object lock and requests a rebind. executeBindings then takes and clears
 * the bits in one locked step and writes the text when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

/**
 * Shows modelName. The image in slot 2 is looked up by id but not bound here.
 */
public class CarCardBinding extends ItemVehicleModelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final MaterialCardView cardView;
    private final TextView titleView;
    // variables
    private long dirtyFlags;

    static {
        // Gives the view with id ivCarPicture slot 2 of the array that mapBindings fills; slots 0
        // and 1 are found through their binding tags.
        sViewsWithIds.put(R.id.ivCarPicture, 2);
    }

    public CarCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private CarCardBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (ImageView)views[2]);
        // All bits start set, then invalidateAll below replaces them with 0x2 before the first
        // pass.
        this.dirtyFlags = -1L;
        this.cardView = (MaterialCardView)views[0];
        // Clearing the tag drops the binding marker that mapBindings used to find the view.
        this.cardView.setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 is the binding variable id for modelName, the same id the setter announces through
        // notifyPropertyChanged; any other id sets nothing and returns false.
        if (60 == variableId) {
            setModelName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModelName(String modelName) {
        this.modelName = modelName;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String modelName = this.modelName;
        // Mask 3 means a name change or the initial full rebind from invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: the full-rebind bit alone is enough, because mask 3 already
            // covers the name bit.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
