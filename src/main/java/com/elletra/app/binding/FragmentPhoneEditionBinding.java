/*
 * Abstract binding for the phone edition layout. It keeps the progress bar and the phone input as
 * public fields from the views handed to its constructor. Both inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_phone_edition, and the three-argument
 * form passes the default binding component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xitaso.elletra.R;

public abstract class FragmentPhoneEditionBinding extends ViewDataBinding {
  public final ContentLoadingProgressBar progressBar;

  public final TextInputEditText phoneInput;

  protected FragmentPhoneEditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout containerCountryCode, TextInputLayout containerPhone,
      TextInputEditText countryCodeInput, TextInputEditText phoneInput,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
  }

  public static FragmentPhoneEditionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneEditionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast requires that the binding created for this layout is this type or a subclass of it;
    // otherwise it throws ClassCastException.
    return (FragmentPhoneEditionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_edition, root, attachToRoot, component);
  }
}
