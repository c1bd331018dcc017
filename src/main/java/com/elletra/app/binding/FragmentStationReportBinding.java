/*
 * Abstract binding for the station report layout. It exposes the report reason list and two
 * variables: a click listener and a MutableLiveData<String> held in reportTitle. The setters are
 * left to a concrete subclass, while the getters read the protected fields directly.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class FragmentStationReportBinding extends ViewDataBinding {
  public final RecyclerView rvReportReason;

  protected View.OnClickListener clickListener;

  protected androidx.lifecycle.MutableLiveData<String> reportTitle;

  protected FragmentStationReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvReportReason = reportList;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setNote(androidx.lifecycle.MutableLiveData<String> reportTitle);

  /**
   * Returns the reportTitle field, which stays null until a subclass assigns it.
   */
  public androidx.lifecycle.MutableLiveData<String> getNote() {
    return reportTitle;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public static FragmentStationReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_station_report through inflateInternal; the three-argument
    // overload delegates here with the default component.
    return (FragmentStationReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_station_report, root, attachToRoot, component);
  }
}
