/*
 * Abstract binding for a country list item. It holds the item's flag image and name text and is
 * inflated from R.layout.item_country through inflateInternal. The three-argument inflate
 * delegates with the default binding component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemCountryBinding extends ViewDataBinding {
  public final ImageView countryFlag;

  public final TextView countryName;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlag, TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }
}
