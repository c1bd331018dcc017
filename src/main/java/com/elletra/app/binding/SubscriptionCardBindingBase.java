/*
 * Abstract binding for a card-wrapped subscription list item that exposes the nested binding of
 * its included layout. bind attaches to an already inflated view, and the
 * item_subscription_cardwrapped layout id lets the library pick the concrete binding, which is
 * cast to this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * List item of a subscription plan
 */

public abstract class SubscriptionCardBindingBase extends ViewDataBinding {
    /**
     * itemSubscription is a nested binding for an included layout inside the card wrapper.
     */
    public final UserProfileBinding itemSubscription;

    /**
     * The userProfile argument is stored as itemSubscription.
     */
    protected SubscriptionCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, UserProfileBinding userProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSubscription = userProfile;
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static SubscriptionCardBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionCardBindingBase bind(View view, Object _bindingComponent) {
        return (SubscriptionCardBindingBase) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_subscription_cardwrapped);
    }
}
