/*
 * Binds one string, reportReason, into the card's title text. The setter raises bit 0x1,
 * invalidateAll sets 0x2, and executeBindings writes the text when either bit is set. Both views
 * are found by binding tag because no id map is given.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public class CardTextBinding extends ItemReportReasonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private final TextView titleView;
    // variables
    private long dirtyFlags;

    public CardTextBinding(DataBindingComponent component, View view) {
        // 2 is the slot count: the card root at index 0 and the title text at index 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBinding(DataBindingComponent component, View view, Object[] views) {
        // 0 observed fields, so onFieldChange never has anything to react to and returns false.
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.cardView = (com.google.android.material.card.MaterialCardView)views[0];
        this.cardView.setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 120 is the variable id announced for reportReason to any property-change listeners.
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String reportReason = this.reportReason;
        // Example: right after construction the bits are 0x2, so 0x2 & 3 is non-zero and the text
        // is written even while reportReason is still null.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, reportReason);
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
            // Replaces any pending bits with the full-rebind bit; the single text write covers
            // every case.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
