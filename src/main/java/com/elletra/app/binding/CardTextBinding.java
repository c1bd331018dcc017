package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.google.android.material.card.MaterialCardView;

/**
 * Shows reportReason in a card. Bit 1 is the text and bit 2 is a full rebind, so mask 3 covers
 * both.
 */
public class CardTextBinding extends ItemReportReasonBinding {
    private static final g_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private final TextView titleView;
    // variables
    private long dirtyFlags;

    public CardTextBinding(d_2 component, View view) {
        this(component, view, ViewDataBinding.B(component, view, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBinding(d_2 component, View view, Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.cardView = (com.google.android.material.card.MaterialCardView)views[0];
        this.cardView.setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.titleView.setTag((Object)null);
        this.L(view);
        this.y();
    }

    @Override
    protected boolean C(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.b(120);
        super.G();
    }

    @Override
    protected void l() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String reportReason = this.reportReason;
        // A null reason goes straight to the text setter.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.h.f_2.c(this.titleView, reportReason);
        }
    }

    @Override
    public boolean w() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void y() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.G();
    }
}
