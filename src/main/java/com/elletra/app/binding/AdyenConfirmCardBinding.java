/*
 * Concrete binding that wires the card-entry layout's views into AdyenAddCardBinding and has no
 * bound variables. The public constructor maps the view tree into an array of three views. The
 * private constructor hands the card view and button to the base, keeps the root FlexboxLayout,
 * and calls invalidateAll to schedule a first pass. Because setVariable and onFieldChange accept
 * nothing, the dirty flag only records whether that first pass has run.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.card.CardView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public class AdyenConfirmCardBinding extends AdyenAddCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.btConfirm, 2);
    }

    /**
     * Starts as all ones, and the constructor's invalidateAll then sets it to 1, so
     * hasPendingBindings reports true until the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FlexboxLayout containerLayout;

    public AdyenConfirmCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells callers that no variable belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private AdyenConfirmCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (CardView) bindings[1]
        );

        // Clears the tag that mapBindings used to find the root. setRootTag then ties the root to
        // this binding, and invalidateAll requests the first pass.
        this.containerLayout = (FlexboxLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
