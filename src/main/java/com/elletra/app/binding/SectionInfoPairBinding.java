/*
 * Attaches two click listeners to a pair of SectionInfoView rows, addressInfo and paymentInfo.
 * Each setter stores its listener and raises its own dirty bit, 0x1 for address and 0x2 for
 * payment, while invalidateAll sets 0x4. executeBindings then updates only the rows whose own bit
 * or the full-rebind bit is set.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.elletra.utils.android.view.SectionInfoView;

public class SectionInfoPairBinding extends ShoppingAddressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FlexboxLayout rootLayout;

    // variables
    private long dirtyFlags;

    public SectionInfoPairBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SectionInfoPairBinding(DataBindingComponent component, View view, Object[] views) {
        // Slots 1 and 2 are the address and payment rows, found by binding tag because no id map
        // is given.
        super(component, view, 0, (SectionInfoView)views[1], (SectionInfoView)views[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FlexboxLayout)views[0];
        this.rootLayout.setTag((Object)null);
        this.addressInfo.setTag((Object)null);
        this.paymentInfo.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnAddressClick(View.OnClickListener onAddressClick) {
        this.mOnAddressClick = onAddressClick;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 65 and 75 are the variable ids announced for the address and payment listeners.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setOnPaymentClick(View.OnClickListener onPaymentClick) {
        this.mOnPaymentClick = onPaymentClick;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onAddressClick = this.mOnAddressClick;
        View.OnClickListener onPaymentClick = this.mOnPaymentClick;
        long paymentFlags = dirtyFlags & 6L;
        // Mask 5 is 0x1|0x4 and mask 6 is 0x2|0x4. Example: after only setOnPaymentClick the bits
        // are 0x2. Then 2 & 5 is 0, so the address row is left alone, while 2 & 6 is 2, so the
        // payment row gets its listener.
        if((dirtyFlags & 5L) != 0L) {
            this.addressInfo.setOnClickListener(onAddressClick);
        }

        if(paymentFlags != 0L) {
            this.paymentInfo.setOnClickListener(onPaymentClick);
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
            // Assigned, not OR-ed, so pending setter bits are dropped; the 0x4 pass rewrites both
            // rows anyway.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
