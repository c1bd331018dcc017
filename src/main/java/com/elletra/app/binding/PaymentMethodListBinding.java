/*
 * Binding for the payment method list layout. It exposes an included card binding and the
 * RecyclerView of payment methods. The constructor also receives a text view that it does not
 * keep. Screens create it through inflate on fragment_payment_method_list.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class PaymentMethodListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardBinding containerVoucher;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * paymentMethodCard is stored as containerVoucher and paymentMethods as rvPaymentMethods; the
   * included card is a binding of its own, not a plain view.
   */
  protected PaymentMethodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardBinding paymentMethodCard, RecyclerView paymentMethods, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVoucher = paymentMethodCard;
    this.rvPaymentMethods = paymentMethods;
  }

  @NonNull
  public static PaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_payment_method_list, attaching the view to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_method_list, root, attachToRoot, component);
  }
}
