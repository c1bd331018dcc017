/*
 * Base type for the view_rule_validation binding. It passes the binding component, the root and
 * the observed-field count to ViewDataBinding, and it accepts the ImageView and TextView arguments
 * but keeps neither in a field.
 */
package com.elletra.utils.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RuleValidationBinding extends ViewDataBinding {
  protected RuleValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRuleIcon,
      TextView tvRuleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
