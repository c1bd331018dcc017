/*
 * Base binding for the add-payment-method footer that creates instances by inflating
 * footer_payment_method_add through inflateInternal. The short inflate overload supplies the
 * default component and the long one performs the inflation and the cast.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class PaymentMethodAddFooterBinding extends ViewDataBinding {
    /**
     * Neither image view nor the text view is stored, so this type exposes no view fields; n is
     * the observed-field count given to the base class.
     */
    protected PaymentMethodAddFooterBinding(final Object o, final View view, final int n, final ImageView imageView, final ImageView imageView2, final TextView textView) {
        super(o, view, n);
    }

    @NonNull
    public static PaymentMethodAddFooterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentMethodAddFooterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (PaymentMethodAddFooterBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.footer_payment_method_add, viewGroup, b, o);
    }
}
