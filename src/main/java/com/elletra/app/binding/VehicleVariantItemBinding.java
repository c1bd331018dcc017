/*
 * Abstract binding for one vehicle variant list item that holds the variant name, which is applied
 * through the abstract setVariantName. getVariantName returns the field as it stands, null until
 * something assigns it, and bind wraps an already inflated item view.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class VehicleVariantItemBinding extends ViewDataBinding {
    protected String variantName;

    protected VehicleVariantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVariantName(@Nullable String VariantName);

    public String getVariantName() {
        return variantName;
    }

    public static VehicleVariantItemBinding bind(@NonNull View root) {
        // Delegates with the default binding component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleVariantItemBinding bind(@NonNull View root, @Nullable Object component) {
        // Creates the binding registered for the variant item layout over root and casts it to
        // this type.
        return (VehicleVariantItemBinding)ViewDataBinding.bind(component, root, R.layout.item_vehicle_variant);
    }
}
