/*
 * Binds a payment method row, a ConstraintLayout holding an icon, a title text and an add icon, to
 * the PaymentMethodAddFooterBinding base. mapBindings fills a four-slot array from the viewIds
 * table and the private constructor passes slots 3, 1 and 2 on to the base constructor. The row
 * has no variables or observed fields, so rebinding only raises and clears one dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class PaymentMethodItemBinding extends PaymentMethodAddFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PaymentMethodItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 4 covers the root in slot 0 plus slots 1 to 3 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private PaymentMethodItemBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // The order given to the base is slot 3 (the add icon), then slot 1 (the method icon),
        // then slot 2 (the title), matching the base constructor's image, image, text parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // Overwritten straight away by the bit 1 from invalidateAll.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        // Requested after the bit is set and outside the lock, so the queued rebind observes it.
        this.requestRebind();
    }

    static {
        // No included layouts; the table lists the three ids with their slot numbers.
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.ivPaymentMethodIcon, 1);
        PaymentMethodItemBinding.viewIds.put(R.id.tvPaymentMethodTitle, 2);
        PaymentMethodItemBinding.viewIds.put(R.id.ivPaymentMethodAddIcon, 3);
    }
}
