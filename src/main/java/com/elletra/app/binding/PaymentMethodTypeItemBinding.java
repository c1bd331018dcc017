/*
 * Binds a selectable payment method item: it holds the item's icon view and a payment method name
 * whose setter a subclass implements. bind attaches it to a view already inflated from
 * R.layout.item_selectable_payment_method_type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class PaymentMethodTypeItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView icon;

  // variables
  protected String paymentMethodName;

  public abstract void setPaymentMethodName(@Nullable String paymentMethodName);

  @Nullable
  public String getPaymentMethodName() {
    // Returns the field as it is; it stays null until the subclass stores a name.
    return paymentMethodName;
  }

  protected PaymentMethodTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static PaymentMethodTypeItemBinding bind(@NonNull android.view.View view) {
    // Delegates with the default binding component from DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PaymentMethodTypeItemBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
    // Binds an existing view, which must come from the item_selectable_payment_method_type layout,
    // and casts the result.
    return (PaymentMethodTypeItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.item_selectable_payment_method_type);
  }
}
