/*
 * Base binding for the password change layout; it keeps the rules container, the three password
 * fields and the progress bar as public fields. It inflates R.layout.fragment_password_edition
 * through the data binding library, with or without an explicit binding component. Of the many
 * views passed to the constructor, only those five are kept as fields.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elletra.utils.android.view.rule.BooleanValidationView;
import com.xitaso.elletra.R;

public abstract class FragmentPasswordEditionBinding extends ViewDataBinding {
  public final FlexboxLayout containerRules;

  public final TextInputEditText currentPasswordInput;

  public final TextInputEditText inputPasswordNew;

  public final TextInputEditText confirmPasswordInput;

  public final ContentLoadingProgressBar progressBar;

  /**
   * The subclass must pass arguments in this order: the rules container, three TextInputLayouts,
   * the three edit texts, the progress bar, then the four rule views.
   */
  protected FragmentPasswordEditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout containerRules, TextInputLayout currentPasswordInputLayout,
      TextInputLayout newPasswordInputLayout, TextInputLayout confirmPasswordInputLayout,
      TextInputEditText currentPasswordInput, TextInputEditText inputPasswordNew,
      TextInputEditText confirmPasswordInput, ContentLoadingProgressBar progressBar,
      BooleanValidationView validationRuleLength, BooleanValidationView validationRuleLetterDigitsSymbol,
      BooleanValidationView validationRuleLetterDigit, BooleanValidationView validationRuleMatchPasswordPasswordConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRules = containerRules;
    this.currentPasswordInput = currentPasswordInput;
    this.inputPasswordNew = inputPasswordNew;
    this.confirmPasswordInput = confirmPasswordInput;
    this.progressBar = progressBar;
  }

  public static FragmentPasswordEditionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. The four-argument overload does the inflation and adds
    // the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordEditionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_password_edition, root, attachToRoot, component);
  }
}
