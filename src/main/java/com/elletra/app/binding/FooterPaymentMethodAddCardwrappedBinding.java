/*
 * Binds a card-wrapped layout whose only content is an included footer layout, so nearly all of
 * its work is handed to that nested binding. The constructor takes the card and the nested binding
 * from the mapped views, registers the nested binding as contained, and invalidates both. A
 * pending rebind exists when either this binding's own flags or the nested binding's are set.
 * executeBindings only clears its own flags and then runs the nested binding, and no variables are
 * accepted.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class FooterPaymentMethodAddCardwrappedBinding extends PaymentMethodFooterBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(2);
        // Root index 0 includes the footer layout, and the binding created for it is placed at
        // bindings index 1, which the constructor casts to the nested binding type.
        sIncludes.setIncludes(0, new String[]{"footer_payment_method_add"}, new int[]{1}, new int[]{R.layout.footer_payment_method_add});
        sViewsWithIds = null;
    }

    private FooterPaymentMethodAddCardwrappedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the nested binding is observed as local field 0,
        // which onFieldChange dispatches to onChangeIncludedCard.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (PaymentMethodAddFooterBinding) bindings[1]);
        mDirtyFlags = -1L;
        cardView.setTag(null);
        setContainedBinding(includedCard);
        setRootTag(root);
        invalidateAll();
    }

    public FooterPaymentMethodAddCardwrappedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks invalidate-all and bit 1 marks a change in the nested binding; the
            // nested binding is invalidated as well, so both rebind.
            mDirtyFlags = 2;
        }
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables of its own.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedCard((PaymentMethodAddFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedCard(PaymentMethodAddFooterBinding includedCard, int fieldId) {
        // Only field id 0, a change of the whole nested object, marks bit 1; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are not inspected here, so every execution runs the nested binding's pending
        // bindings regardless of which bit was set.
        executeBindingsOn(includedCard);
    }
}
