/*
 * Declares the typed binding of the QR scanner layout, which exposes its barcode view. The inflate
 * methods build it through ViewDataBinding.inflateInternal, and
 * ConnectorCameraScannerFragmentBindingImpl supplies the found views.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xitaso.elletra.R;

/**
 * The QR scanner screen (fragment_connector_camera_scanner): the camera preview that decodes a connector's code.
 */
public abstract class ConnectorCameraScannerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DecoratedBarcodeView barcodeView;

    /**
     * The subclass passes in the view it found in the inflated layout; this base only stores it.
     */
    protected ConnectorCameraScannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DecoratedBarcodeView barcodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
    }

    @NonNull
    public static ConnectorCameraScannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The three-argument form passes on DataBindingUtil's default component, the one set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConnectorCameraScannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, then asks the data binding mapper for the binding
        // of that layout id. attachToRoot behaves as it does in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connector_camera_scanner, root, attachToRoot,
                component);
    }
}
