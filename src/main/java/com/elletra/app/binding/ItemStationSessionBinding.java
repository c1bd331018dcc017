/*
 * Abstract binding for a station session item. It has four variables: a click listener, a selected
 * flag, a title and a date, and a subclass provides their setters. It has no inflate methods; bind
 * attaches it to an existing view built from R.layout.item_station_session, using the default
 * component when none is given.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemStationSessionBinding extends ViewDataBinding {
  protected View.OnClickListener clickListener;

  protected Boolean selected;

  protected String sessionTitle;

  protected String sessionDate;

  protected ItemStationSessionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(Boolean selected);

  public abstract void setSessionTitle(String sessionTitle);

  public abstract void setSessionDate(String sessionDate);

  public static ItemStationSessionBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationSessionBinding bind(View view, Object component) {
    return (ItemStationSessionBinding)ViewDataBinding.bind(component, view, R.layout.item_station_session);
  }
}
