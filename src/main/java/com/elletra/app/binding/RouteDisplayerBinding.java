/*
 * Abstract base for the route layout that exposes its MapView; FragmentRouteDisplayerBinding
 * extends it and supplies the map from its mapped views. Both inflate overloads use the library's
 * inflateInternal with the fragment_route_displayer layout and cast the result to this type.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.xitaso.elletra.R;

/**
 * Fragment which displays a route
 */

public abstract class RouteDisplayerBinding extends ViewDataBinding {
    public final MapView mapView;

    /**
     * The local field count comes from the subclass; FragmentRouteDisplayerBinding passes 0.
     */
    protected RouteDisplayerBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static RouteDisplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RouteDisplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (RouteDisplayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_displayer, root, attachToRoot, _bindingComponent);
    }
}
