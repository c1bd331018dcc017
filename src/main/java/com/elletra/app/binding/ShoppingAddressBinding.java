/*
 * Declares the binding for the fragment_shopping_address layout: two SectionInfoView fields fixed
 * at construction and two bindable click listeners, for the address and payment sections, that
 * subclasses set through the abstract setters. Inflate creates the concrete binding through the
 * data binding runtime.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletra.utils.android.view.SectionInfoView;
import com.xitaso.elletra.R;

public abstract class ShoppingAddressBinding extends ViewDataBinding {
  @NonNull
  public final SectionInfoView addressInfo;

  @NonNull
  public final SectionInfoView paymentInfo;

  @Bindable
  protected OnClickListener mOnAddressClick;

  @Bindable
  protected OnClickListener mOnPaymentClick;

  /**
   * Positional: the first view becomes addressInfo and the second paymentInfo.
   */
  protected ShoppingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionInfoView addressInfo, SectionInfoView paymentInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.paymentInfo = paymentInfo;
  }

  /**
   * No getters are declared, so the stored listeners are visible only to subclasses.
   */
  public abstract void setOnAddressClick(@Nullable OnClickListener onAddressClick);

  public abstract void setOnPaymentClick(@Nullable OnClickListener onPaymentClick);

  @NonNull
  public static ShoppingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_shopping_address, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ShoppingAddressBinding>inflateInternal(inflater, R.layout.fragment_shopping_address, root, attachToRoot, component);
  }
}
