/*
 * Binding for the connector selection layout, whose single exposed view is a RecyclerView for
 * connector items. inflate builds it from the layout with the default component or with a given
 * one.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class ConnectorSelectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView rvConnectors;


    /**
     * The parameter named recyclerView is stored as rvConnectors; in the shown subclass it is the
     * layout's root view.
     */
    protected ConnectorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvConnectors = recyclerView;
    }


    @NonNull
    public static ConnectorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConnectorSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that the data binding library creates for this layout to the abstract
        // type.
        return (ConnectorSelectionBinding)inflateInternal(inflater, R.layout.fragment_connector_selection, root, attachToRoot, component);
    }
}
