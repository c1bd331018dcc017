/*
 * Abstract binding for an onboarding page item with an image and title and subtitle fields filled
 * by the subclass setters. bind attaches to an already inflated view, and the
 * item_onboarding_page_image layout id lets the library pick the concrete binding, which is then
 * cast to this type.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class OnboardingPageImageBinding extends ViewDataBinding {
    public final ImageView image;
    protected String title;
    protected String subtitle;

    protected OnboardingPageImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static OnboardingPageImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingPageImageBinding bind(View view, Object _bindingComponent) {
        return (OnboardingPageImageBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_onboarding_page_image);
    }
}
