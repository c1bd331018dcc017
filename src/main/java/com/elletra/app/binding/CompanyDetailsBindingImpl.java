/*
 * Puts four station values onto their views: the setTitle string becomes the text of nameView, and
 * the setAddress string becomes the text of distanceView. The setDistance string becomes the text
 * of filterChip, which is shown only when that string is non-null, and a true favorite Boolean
 * shows pictureView, which is otherwise made invisible. Each typed setter stores its value, sets
 * one bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and touches only the views whose bits are set. Bit 0x10 stands for a full rebind
 * and is set by the constructor.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xitaso.elletra.R;

 public class CompanyDetailsBindingImpl extends StationDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by their layout id rather than by a tag, with the array slot each one fills:
     * slots 5 to 7 of the 8 that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCompany, 5);
        sViewsWithIds.put(R.id.rvPriceComponents, 6);
        sViewsWithIds.put(R.id.rvConnectorAvailability, 7);
    }

    private final com.google.android.flexbox.FlexboxLayout flexContainer;
    /**
     * Bits: 0x1 title, 0x2 address, 0x4 distance, 0x8 favorite. The starting value of -1 has every
     * bit set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public CompanyDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree from root and fills an 8-slot array, with slot 0 holding
        // the flex container, and the private constructor then casts the slots into the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CompanyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings located these views by their tags, so once the views are held in fields the
        // tags are cleared.
        this.pictureView.setTag(null);
        this.filterChip.setTag(null);
        this.flexContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.flexContainer.setTag(null);
        this.distanceView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against setters on other threads. Assigning instead of or-ing
        // drops the other bits, which is harmless because 0x10 is part of every mask in
        // executeBindings.
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDistance(@Nullable java.lang.String Name) {
        // The value is kept in the field name and drives filterChip. Property id 22 is notified so
        // that observers of this binding see the change.
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable java.lang.Boolean Favorite) {
        this.favorite = Favorite;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String statusText) {
        // Kept in statusText, which executeBindings writes to distanceView under mask 0x12.
        this.statusText = statusText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String status) {
        // Kept in connectorName, which executeBindings writes to nameView under mask 0x11.
        this.connectorName = status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so a setter running during this pass sets
        // its bit again and asks for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String connectorName = this.connectorName;
        java.lang.String statusText = this.statusText;
        int pictureViewINVISIBLEPictureViewVISIBLE = 0;
        java.lang.String powerText = this.name;
        int filterChipGONEFilterChipVISIBLE = 0;
        java.lang.Boolean favorite = this.favorite;
        boolean favoriteJavaLangObjectNull = false;

        // 0x14 is the distance bit plus the full-rebind bit. Example: setDistance(null) alone
        // gives flags 0x4, the null check fails, and filterChip becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {



                // read name != null
                boolean namePowerTextNull = (powerText) != null;
            if((dirtyFlags & 0x14L) != 0) {
                if(namePowerTextNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read name != null ? View.VISIBLE : View.GONE
            filterChipGONEFilterChipVISIBLE = ((namePowerTextNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null Boolean into false, so a favorite that was never set, or was set
        // to null, leaves pictureView INVISIBLE and keeping its space in the layout. A missing
        // distance, by contrast, removes the chip with GONE.
        if ((dirtyFlags & 0x18L) != 0) {




                // read safeUnbox(favorite)
                favoriteJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
            if((dirtyFlags & 0x18L) != 0) {
                if(favoriteJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read safeUnbox(favorite) ? View.VISIBLE : View.INVISIBLE
            pictureViewINVISIBLEPictureViewVISIBLE = ((favoriteJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only after all values are computed, each under its own mask, so a
        // change to favorite alone (flags 0x8) touches pictureView and nothing else.
        if ((dirtyFlags & 0x18L) != 0) {
            this.pictureView.setVisibility(pictureViewINVISIBLEPictureViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterChip, powerText);
            this.filterChip.setVisibility(filterChipGONEFilterChipVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, statusText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, connectorName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class got a local field count of 0, so no observable is registered here and no
        // change can arrive.
        return false;
    }

    /**
     * Returns false for every id, so a generic setVariable call never changes this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
