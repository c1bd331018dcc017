/*
 * Binding for the bottom-sheet container layout that exposes only its LinearLayout container. The
 * inflate overloads build it from the layout, and the shorter overload uses the default binding
 * component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class BottomSheetContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;

    /**
     * localFieldCount is passed straight to the base, and the container view comes from the
     * subclass's mapped view array.
     */
    protected BottomSheetContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }


    @NonNull
    public static BottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true. root may be null,
        // in which case nothing is attached.
        return (BottomSheetContainerBinding)inflateInternal(inflater, R.layout.container_bottom_sheet_fragment, root, attachToRoot, component);
    }
}
