/*
 * Abstract binding for the form container layout: it exposes the skip and next buttons and holds a
 * FormActions that a subclass connects to their clicks. Both inflate overloads go through the
 * library's inflateInternal with the fragment_form_container layout, and the returned binding is
 * cast to this type.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.utils.form.container.FormActions;
import com.xitaso.elletra.R;

public abstract class FragmentFormContainerBinding extends ViewDataBinding {
    public final MaterialButton skipButton;
    public final MaterialButton nextButton;
    protected FormActions actions;

    /**
     * buttonsFlow and containerFragment are accepted but not stored, so only the two buttons can
     * be reached from outside.
     */
    protected FragmentFormContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton skipButton, MaterialButton nextButton, Flow buttonsFlow, FrameLayout containerFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipButton = skipButton;
        this.nextButton = nextButton;
    }

    public abstract void setActions(FormActions actions);

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static FragmentFormContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFormContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (FragmentFormContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form_container, root, attachToRoot, _bindingComponent);
    }
}
