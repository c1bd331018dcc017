/*
 * Binds a station session summary row, a FlexboxLayout with two texts and an action button, to
 * four inherited variables: a date, a title, a selected flag and a click listener. Each setter
 * stores its value, raises its own dirty bit, notifies the property and requests a rebind.
 * executeBindings reads and clears the bits together and updates only the views whose mask
 * overlaps them, while invalidateAll raises 0x10, which every mask contains, so a full rebind
 * refreshes all four outputs.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public class PaymentSummaryBinding extends ItemStationSessionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final FlexboxLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final MaterialButton actionButton;
    private long dirtyFlags;

    public PaymentSummaryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private PaymentSummaryBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // No view fields go to the base; the three child views are held in this class's own
        // fields.
        super(bindingComponent, root, 0);
        // Replaced immediately by 0x10 from invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setSelected(@Nullable final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setSessionTitle(@Nullable final String sessionTitle) {
        this.sessionTitle = sessionTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setSessionDate(@Nullable final String sessionDate) {
        this.sessionDate = sessionDate;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n6;
        // Flags are read and cleared in one locked step, so a setter that runs during the rebind
        // raises bits for the next pass instead of being wiped.
        synchronized (this) {
            n6 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String mSessionDate = this.sessionDate;
        final String mSessionTitle = this.sessionTitle;
        final Boolean mSelected = this.selected;
        final View.OnClickListener mClickListener = this.clickListener;
        final long n7 = n6 & 0x14L;
        int n8 = 0;
        // Visibility is worked out only when the selected bit or the full-invalidate bit is
        // raised; a null Boolean unboxes to false.
        if (n7 != 0L) {
            final boolean safeUnbox = ViewDataBinding.safeUnbox(mSelected);
            if ((n6 & 0x14L) != 0x0L) {
                if (safeUnbox) {
                    n6 |= 0x40L;
                }
                else {
                    n6 |= 0x20L;
                }
            }
            // 8 is View.GONE and the default 0 is View.VISIBLE. Example: setSelected(false) alone
            // leaves flags 0x4, n8 becomes 8 and only the visibility branch below runs;
            // setSelected(true) keeps n8 at 0.
            if (!safeUnbox) {
                n8 = 8;
            }
        }
        // 0x18 combines the listener bit with the full-invalidate bit. After invalidateAll the
        // flags are 0x10, which lies in 0x11, 0x12, 0x14 and 0x18, so every branch below runs.
        final boolean b = (n6 & 0x18L) != 0x0L;
        if ((n6 & 0x11L) != 0x0L) {
            // The date goes to the first text view and the title to the second, so the two texts
            // follow bits 0x1 and 0x2 respectively.
            TextViewBindingAdapter.setText(this.titleView, mSessionDate);
        }
        if ((n6 & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, mSessionTitle);
        }
        if (b) {
            this.actionButton.setOnClickListener(mClickListener);
        }
        if ((n6 & 0x14L) != 0x0L) {
            this.actionButton.setVisibility(n8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the bit that every mask in executeBindings includes.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    static {
        includes = null;
        // With no id table, each of the four slots is filled from the layout's binding tags, and
        // the private constructor then clears those tags.
        viewIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
