/*
 * Shows a single brand-name string in the root text view. Setting variable id 11, or calling
 * setBrandName, stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under this instance's lock and writes the stored text when bit 0x1 or
 * 0x2 is set. Nothing is observed, so field changes never trigger work.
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

public class StringValueBinding extends ItemVehicleBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView textView;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public StringValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root
                , 1, sIncludes, sViewsWithIds));
    }

    private StringValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the text view itself, taken from the single binding slot.
        this.textView = (TextView) bindings[0];
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind; bit 0x1 is set by setBrandName.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, and any other id returns false and leaves state untouched. A
        // non-String value would fail the cast with ClassCastException.
        if (11 == variableId) {
            setBrandName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBrandName(@Nullable java.lang.String BrandName) {
        this.brandName = BrandName;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so a setBrandName racing with this run marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String brand = this.brandName;
        // Mask 0x3 covers both the setter bit and the full-rebind bit. For example, flags 0x1
        // after setBrandName give 0x1 & 0x3 = 1, so the text is written. Flags 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, brand);
        }
    }
}
