/*
 * Gives typed access to the email and password inputs, their layouts and a progress bar of the
 * email login layout. It also holds two click handlers whose setters a subclass implements.
 * Callers create it with inflate, which builds R.layout.fragment_email_login and casts the result.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class EmailLoginBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordLayout;

  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordInput;

  // variables
  protected View.OnClickListener forgotPasswordClickHandler;
  /**
   * Both handlers are protected so the implementing subclass can keep and bind them; this class
   * never reads them.
   */
  protected View.OnClickListener loginClickHandler;

  public abstract void setForgotPasswordClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setLoginClickListener(@Nullable View.OnClickListener clickListener);

  protected EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textfield.TextInputLayout emailLayout
      , com.google.android.material.textfield.TextInputLayout passwordLayout
      , com.google.android.material.textfield.TextInputEditText emailInput
      , com.google.android.material.textfield.TextInputEditText passwordInput
      , androidx.core.widget.ContentLoadingProgressBar progressBar
      ) {
    // The base constructor runs first with the local field count; after that all five views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EmailLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // If attachToRoot is true the inflated view is added to root; if false, adding it is left to
    // the caller.
    return (EmailLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, bindingComponent);
  }
}
