/*
 * Concrete binding for a payment-method row that shows one bound string, the method's name, in a
 * text view. setPaymentMethodName stores the name, sets bit 1 and requests a rebind; setVariable
 * with id 112 also reaches it. executeBindings applies the name to iconLabel whenever bit 1 or the
 * invalidate bit 2 is pending. The icon ImageView in slot 2 goes to PaymentMethodTypeItemBinding.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class PaymentMethodBinding extends PaymentMethodTypeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    @NonNull
    private static final SparseIntArray sIncludes = new SparseIntArray();
    /**
     * Starts as all ones, and the constructor's invalidateAll then sets it to 2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes.put(R.id.ivPaymentMethodIcon, 2);
    }

    @NonNull
    private final FlexboxLayout containerLayout;
    @NonNull
    private final TextView iconLabel;

    public PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds, sIncludes));
    }

    @Override
    public void setPaymentMethodName(@Nullable String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them under the lock, so a name set during the pass triggers a
        // later pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String paymentMethodName = this.paymentMethodName;
        // Mask 3 is bit 1 or the invalidate bit 2. A null name is passed to
        // TextViewBindingAdapter.setText as is.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.iconLabel, paymentMethodName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 112 is the id that setPaymentMethodName notifies.
        if (variableId != 112) return false;
        // variable must be a String or null, because any other type fails the cast.
        setPaymentMethodName((String) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The ImageView goes to the base. This class keeps the root FlexboxLayout and the label,
     * clears their tags, and invalidates so the name is applied on the first pass.
     */
    private PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]);

        this.containerLayout = (FlexboxLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconLabel = (TextView) bindings[1];
        this.iconLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
