/*
 * Binds a layout whose flex root holds an IdealSpinnerView and a confirm button, with no variables
 * or observed fields. The id table puts the spinner in binding slot 1 and the button in slot 2.
 * The constructor passes them to the superclass in button-then-spinner order. executeBindings only
 * clears the dirty flag, so this binding never changes the views after inflation.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.ideal.IdealSpinnerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public class IdealViewBindingImpl extends AdyenIdealBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.idealView, 1);
        viewsWithIds.put(R.id.btConfirm, 2);
    }

    private final FlexboxLayout rootLayout;
    private long dirtyFlags;

    public IdealViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root, and 1 and 2 are the views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private IdealViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (IdealSpinnerView) bindings[1]
        );
        dirtyFlags = -1L;
        rootLayout = (FlexboxLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            // Value 1 is the only bit used. hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
