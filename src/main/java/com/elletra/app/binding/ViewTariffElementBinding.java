/*
 * Base binding for a tariff element layout; it exposes the components flex container and two text
 * views. It inflates R.layout.view_tariff_element through the data binding library. The short
 * overload passes the library's default component, and the view is added to root only when
 * attachToRoot is true.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public abstract class ViewTariffElementBinding extends ViewDataBinding {
  public final FlexboxLayout componentsContainer;

  public final TextView constraintsText;

  public final TextView labelText;

  protected ViewTariffElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout componentsContainer, TextView constraintsText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentsContainer = componentsContainer;
    this.constraintsText = constraintsText;
    this.labelText = labelText;
  }

  public static ViewTariffElementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTariffElementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_tariff_element, root, attachToRoot, component);
  }
}
