/*
 * Abstract binding for the car filter fragment layout, exposing a frame container and a login
 * request view. The inflate methods create the view and binding from the layout id, using either
 * the default component or a given one. A Boolean visibility value is read through getVisible,
 * while setVisible is left to the subclass.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletra.app.feature.custom.LoginRequestView;
import com.xitaso.elletra.R;

public abstract class FragmentFilterCarBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final LoginRequestView loginRequestView;
    protected Boolean mVisible;

    protected FragmentFilterCarBinding(final Object bindingComponent, final View view, final int localFieldCount, final FrameLayout frameContainer, final LoginRequestView loginRequestView) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.loginRequestView = loginRequestView;
    }

    public static FragmentFilterCarBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterCarBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // The component argument is forwarded to inflateInternal, so its binding adapters are used
        // for this layout.
        return (FragmentFilterCarBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_car, viewGroup, attachToParent, component);
    }

    /**
     * Returns whatever mVisible holds, which stays null until a subclass assigns it.
     */
    public Boolean getVisible() {
        return mVisible;
    }

    public abstract void setVisible(final Boolean p0);
}
