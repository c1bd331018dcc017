/*
 * Concrete binding for a vehicle card that copies three string variables into three text views.
 * Each setter stores its value, sets its own dirty bit and schedules a rebind. setVariable routes
 * the generic variable ids 118, 123 and 143 to those setters. executeBindings then updates only
 * the views whose bit, or the full-rebind bit, is set, so changing one value leaves the other
 * views untouched.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.xitaso.elletra.R;

public class VehicleCardBinding extends VehicleUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the car picture is found by id, in slot 4; slots 0 to 3 are found through binding
        // tags, which the constructor clears.
        viewsWithIds.put(R.id.ivCarPicture, 4);
    }
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView valueView;

    // 0x1 title, 0x2 subtitle, 0x4 iconUrl, 0x8 full rebind
    private long dirtyFlags = -1L;
    public VehicleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card root, three text views and the car picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setIconUrl(@Nullable String IconUrl) {
        this.iconUrl = IconUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are swapped out under the lock, so a setter that runs after this marks its bit
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are taken, so a value set between the two steps is
        // applied now and again in the next pass.
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String iconUrl = this.iconUrl;

        // Each mask joins one variable's bit with 0x8. After setSubtitle alone the flags are 0x2:
        // 0x2 & 0x9 = 0 skips the title, 0x2 & 0xa = 0x2 updates the subtitle, and 0x2 & 0xc = 0
        // skips the third view. After invalidateAll, 0x8 matches all three masks.
        if ((dirtyFlags & 0x9L) != 0) {

            // The adapter skips the update when the text is unchanged; a null title is applied as
            // empty text.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.valueView, iconUrl);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x8 is set; it is part of every mask, so each text view is rewritten on the
            // next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id leaves every value unchanged and returns false. A non-String passed for a
        // known id makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (118 == variableId) {
            setTitle((String) variable);
        } else if (123 == variableId) {
            setSubtitle((String) variable);
        } else if (143 == variableId) {
            setIconUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VehicleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0 means no fields are observed, so onFieldChange never handles
        // anything.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.cardUserVehicle.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first pass finds all views ready.
        invalidateAll();
    }
}
