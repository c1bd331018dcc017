/*
 * Abstract base that passes the binding component, root view and observed-field count straight to
 * ViewDataBinding.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
