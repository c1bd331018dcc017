/*
 * Declares the typed binding for the item_tariff_component layout, holding one tariff name string
 * set through an abstract setter. Its static bind methods attach to an already inflated view
 * rather than inflating one.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemTariffComponentBinding extends ViewDataBinding {

    protected String tariffName;

    protected ItemTariffComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ItemTariffComponentBinding bind(@NonNull View rootPanel, @Nullable Object bindingComponent) {
        // Looks up the binding for rootPanel under the item_tariff_component layout id. The cast
        // assumes that layout maps to this type.
        return (ItemTariffComponentBinding) ViewDataBinding.bind(bindingComponent, rootPanel, R.layout.item_tariff_component);
    }

    @NonNull
    public static ItemTariffComponentBinding bind(@NonNull View rootPanel) {
        return ItemTariffComponentBinding.bind(rootPanel, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTariffName(@Nullable String TariffName);
}
