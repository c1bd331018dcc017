/*
 * Binds the tariff element layout, whose flex root holds a components container and two text views
 * found by id, with no variables or observed fields. The three id-mapped views go to
 * ViewTariffElementBinding. The root is kept here as componentsContainer2, which is separate from
 * the inherited componentsContainer. executeBindings only clears the dirty bit, so the views keep
 * whatever the caller puts in them.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class ViewTariffElementBindingImpl extends ViewTariffElementBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_tariff_components, 1);
        viewsWithIds.put(R.id.tv_tariff_label_constraints, 2);
        viewsWithIds.put(R.id.tv_tariff_constraints, 3);
    }

    private final FlexboxLayout componentsContainer2;
    private long dirtyFlags;

    public ViewTariffElementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root, and slots 1 to 3 are assigned by the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ViewTariffElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, tv_tariff_constraints, becomes constraintsText, and slot 2,
        // tv_tariff_label_constraints, becomes labelText, so the argument order differs from the
        // slot order.
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        dirtyFlags = -1L;
        componentsContainer2 = (FlexboxLayout) bindings[0];
        componentsContainer2.setTag(null);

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
            // The single bit 0x1 keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
