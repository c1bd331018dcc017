/*
 * Abstract data-binding class for the account details layout. It exposes eight views as public
 * final fields, holds seven bindable variables, and leaves every setter abstract so a concrete
 * subclass decides how each value reaches the views. The static inflate methods build an instance
 * from R.layout.fragment_account_details through ViewDataBinding.inflateInternal. getFragment
 * returns whatever setFragment last stored in viewModel.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.elletra.app.feature.extra.account.details.AccountDetailsFragment;
import com.elletra.utils.android.view.SectionInfoView;
import com.xitaso.elletra.R;

public abstract class FragmentAccountDetailsBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once by the constructor and never reassigned, so callers can keep
   * references to them for the life of the binding.
   */
  public final MaterialCheckBox checkBox;

  public final FlexboxLayout flexbox;

  public final SectionInfoView sectionOne;

  public final SectionInfoView sectionTwo;

  public final SectionInfoView sectionThree;

  public final SectionInfoView sectionFour;

  public final SectionInfoView sectionFive;

  public final TextView statusText;

  /**
   * Bindable values stay null until their setter runs. Writing these fields directly skips
   * requestRebind, so the views only change when the setters are used.
   */
  protected String email;

  protected View.OnClickListener cardClickListener;

  protected CharSequence summary;

  protected String phone;

  protected Boolean visible;

  protected Boolean checked;

  protected AccountDetailsFragment viewModel;

  protected FragmentAccountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkBox, FlexboxLayout flexbox,
      SectionInfoView sectionOne, SectionInfoView sectionTwo, SectionInfoView sectionThree,
      SectionInfoView sectionFour, SectionInfoView sectionFive, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.flexbox = flexbox;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.statusText = statusText;
  }

  public abstract void setEmail(String email);

  public abstract void setCardClickListener(View.OnClickListener cardClickListener);

  public abstract void setSummary(CharSequence summary);

  public abstract void setPhone(String phone);

  public abstract void setVisible(Boolean visible);

  public abstract void setChecked(Boolean checked);

  public abstract void setFragment(AccountDetailsFragment viewModel);

  public AccountDetailsFragment getFragment() {
    return viewModel;
  }

  /**
   * Supplies the default DataBindingComponent, so callers without a custom component can use this
   * overload.
   */
  public static FragmentAccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must add the returned root view.
   */
  @Deprecated
  public static FragmentAccountDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAccountDetailsBinding>inflateInternal(inflater, R.layout.fragment_account_details, root, attachToRoot, component);
  }
}
