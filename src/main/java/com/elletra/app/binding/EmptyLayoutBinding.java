/*
 * Abstract binding with no views or variables; its constructor passes everything straight to
 * ViewDataBinding.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
