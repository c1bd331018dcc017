/*
 * Declares the binding for a payment-method add footer wrapped in a card. It exposes the card view
 * and the binding of the layout included inside it, and inflates that layout through the data
 * binding library.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public abstract class PaymentMethodFooterBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  /**
   * Binding object for the included layout; the included views are reached through it.
   */
  public final PaymentMethodAddFooterBinding includedCard;

  protected PaymentMethodFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, PaymentMethodAddFooterBinding includedCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includedCard = includedCard;
  }

  public static PaymentMethodFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload below with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodFooterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.footer_payment_method_add_cardwrapped, root, attachToRoot, component);
  }
}
