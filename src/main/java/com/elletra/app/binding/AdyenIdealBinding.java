/*
 * Abstract binding for the fragment_adyen_add_ideal layout that exposes a MaterialButton and an
 * IdealSpinnerView as final fields. The static inflate overloads build the concrete binding from
 * that layout, and the three-argument form passes DataBindingUtil's default component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.ideal.IdealSpinnerView;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

 public abstract class AdyenIdealBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final IdealSpinnerView idealSpinner;

  /**
   * A subclass passes in the views it found in the layout, and the field count goes to the base
   * class unchanged.
   */
  protected AdyenIdealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, IdealSpinnerView idealSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.idealSpinner = idealSpinner;
  }

  @NonNull
  public static AdyenIdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdyenIdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<AdyenIdealBinding>inflateInternal(inflater, R.layout.fragment_adyen_add_ideal, root, attachToRoot, component);
  }
}
