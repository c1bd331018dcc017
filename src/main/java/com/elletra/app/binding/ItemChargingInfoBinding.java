/*
 * Declares the typed binding for a charging info list item, holding its image and three text views
 * as final fields. It has no inflate helper and no variables, so a subclass supplies the views.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemChargingInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvPaymentMethodDefaultStatus;
    @NonNull
    public final TextView tvPaymentMethodSecondaryText;
    @NonNull
    public final TextView tvPaymentMethodTitle;

    protected ItemChargingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flexboxLayout, ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        // Fields are wired by position: titleView fills tvPaymentMethodDefaultStatus, subtitleView
        // fills tvPaymentMethodSecondaryText and priceView fills tvPaymentMethodTitle.
        this.tvPaymentMethodDefaultStatus = titleView;
        this.tvPaymentMethodSecondaryText = subtitleView;
        this.tvPaymentMethodTitle = priceView;
    }
}
