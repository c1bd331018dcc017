/*
 * Declares the binding for the fragment_account_menu layout: six button references fixed at
 * construction plus one bindable AccountMenuFragment reference that subclasses set through
 * setFragment and callers read back with getFragment. The static inflate methods create the
 * concrete binding through the data binding runtime.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.extra.account.AccountMenuFragment;
import com.xitaso.elletra.R;

public abstract class AccountMenuBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fifthButton;

  @Bindable
  protected AccountMenuFragment mAccountViewModel;

  /**
   * Arguments are positional in the order first, fourth, sixth, second, third, fifth, which
   * differs from the field order, so a subclass must pass views in this signature's order; each
   * button is stored into the field of the same name.
   */
  protected AccountMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton fourthButton, MaterialButton sixthButton,
      MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
    this.fifthButton = fifthButton;
  }

  public abstract void setFragment(@Nullable AccountMenuFragment accountViewModel);

  @Nullable
  public AccountMenuFragment getFragment() {
    // Null until a subclass stores a value, as setFragment does in the implementation.
    return mAccountViewModel;
  }

  @NonNull
  public static AccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountMenuBinding>inflateInternal(inflater, R.layout.fragment_account_menu, root, attachToRoot, component);
  }
}
