/*
 * Abstract binding for the bill list item layout that holds three text values, name, date and
 * price, which are set through abstract setters; bind attaches it to an already inflated item
 * view.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class BillItemBinding extends ViewDataBinding {
    protected String name;
    protected String date;
    protected String price;

    protected BillItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setName(@Nullable String Name);
    public abstract void setDate(@Nullable String Date);
    public abstract void setPrice(@Nullable String Price);

    public static BillItemBinding bind(@NonNull View root) {
        // Delegates with the default binding component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillItemBinding bind(@NonNull View root, @Nullable Object component) {
        // Creates the binding registered for the bill item layout over an existing root view and
        // casts it to this type.
        return (BillItemBinding)ViewDataBinding.bind(component, root, R.layout.item_bill);
    }
}
