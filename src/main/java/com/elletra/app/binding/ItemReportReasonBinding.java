/*
 * Declares the binding for the item_report_reason layout, holding one bindable reportReason string
 * set by subclasses; bind attaches to an existing view rather than inflating one.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemReportReasonBinding extends ViewDataBinding {
  @Bindable
  protected String reportReason;

  protected ItemReportReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReportReason(@Nullable String reportReason);

  @Nullable
  public String getReportReason() {
    return reportReason;
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View view) {
    // Delegates with the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_report_reason on the given view and narrows it to this type.
    return (ItemReportReasonBinding) ViewDataBinding.bind(component, view, R.layout.item_report_reason);
  }
}
