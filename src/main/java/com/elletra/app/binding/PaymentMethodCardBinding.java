/*
 * Binds a card view that wraps one included payment-method item layout, holding no variables of
 * its own and handing the real binding work to that included binding. Changes reported by the
 * included binding set a dirty bit here. Rebinding, pending checks, invalidation and lifecycle
 * ownership are all forwarded down to it. The dirty-flag field is guarded by synchronizing on this
 * instance.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class PaymentMethodCardBinding extends MaterialCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots are declared: the included item layout sits under the root at index 0
        // and is mapped into slot 1, which the private constructor casts to the included binding
        // type.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_payment_method"}, new int[]{1}, new int[]{R.layout.item_payment_method});
        sViewsWithIds = null;
    }

    private long mDirtyFlags;

    public PaymentMethodCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PaymentMethodCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, the included binding, whose changes arrive in
        // onFieldChange as local field id 0.
        super(bindingComponent,root , 1
                , (MaterialCardView) bindings[0]
                , (ItemChargingInfoBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.card.setTag((Object) null);
        // Marks the included binding as owned by this one, so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.containerPaymentMethod);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ItemChargingInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ItemChargingInfoBinding ItemChargingInfoBinding,
                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records that the included binding changed, and returning true asks for a
                // rebind.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.containerPaymentMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because the only work is rebinding the
            // included layout, which tracks its own dirty state.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.containerPaymentMethod);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.containerPaymentMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bits rather than adding to them. The included
            // binding is invalidated too, so its views refresh on the same pass.
            this.mDirtyFlags = 0x2L;
        }
        this.containerPaymentMethod.invalidateAll();
        requestRebind();
    }
}
