/*
 * Base binding for the SEPA entry layout; it exposes the confirm button and the SepaView to the
 * screen. The short inflate passes the data binding library's default component to the long one,
 * which inflates R.layout.fragment_adyen_add_sepa and returns the binding the library creates for
 * it.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.sepa.SepaView;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public abstract class FragmentAdyenAddSepaBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final SepaView sepaView;

  protected FragmentAdyenAddSepaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, SepaView sepaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.sepaView = sepaView;
  }

  public static FragmentAdyenAddSepaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdyenAddSepaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adyen_add_sepa, root, attachToRoot, component);
  }
}
