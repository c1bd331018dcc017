/*
 * Binds the SEPA payment layout: a FlexboxLayout root holding a SepaView and a confirm button. The
 * public constructor maps the view tree into a three-slot array, and the private one passes the
 * typed views to FragmentAdyenAddSepaBinding, clears the root tag and requests a rebind. The
 * layout has no variables or observed fields, so the binding methods only track and clear the
 * dirty flags.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.sepa.SepaView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public class SepaPaymentBinding extends FragmentAdyenAddSepaBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root FlexboxLayout; the SepaView and the button take slots 1 and
        // 2.
        sViewsWithIds.put(R.id.sepaView, 1);
        sViewsWithIds.put(R.id.btConfirm, 2);
    }

    private long mDirtyFlags = -1L;

    private final FlexboxLayout mboundView0;

    public SepaPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SepaPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (SepaView) bindings[1]);
        this.mboundView0 = (FlexboxLayout) bindings[0];
        // Clears the root view's tag once the bindings have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so execution only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered with zero local fields.
        return false;
    }
}
