/*
 * Declares the typed binding for the fragment_route_settings layout. It has no variables and no
 * view fields, so it is used only to inflate the layout through its static helpers.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class FragmentRouteSettingsBinding extends ViewDataBinding {

    protected FragmentRouteSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView settings) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static FragmentRouteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding typed as this class. The inflated view is reached through getRoot.
        return (FragmentRouteSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRouteSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads end in the same inflateInternal
        // call.
        return FragmentRouteSettingsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
