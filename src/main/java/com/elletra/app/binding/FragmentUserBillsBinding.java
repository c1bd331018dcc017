/*
 * Abstract binding for the user bills layout. It exposes the bills RecyclerView and one LiveData
 * flag that decides whether the list or a flexbox is visible. setEmpty stores into showList and
 * getEmpty returns it, so the getter gives back the LiveData last passed in, or null. inflate
 * builds from R.layout.fragment_user_bills.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class FragmentUserBillsBinding extends ViewDataBinding {
  public final RecyclerView rvBills;

  protected LiveData<Boolean> showList;

  /**
   * The billsList argument becomes the rvBills field.
   */
  protected FragmentUserBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBills = billsList;
  }

  public abstract void setEmpty(LiveData<Boolean> showList);

  public LiveData<Boolean> getEmpty() {
    return showList;
  }

  public static FragmentUserBillsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBillsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentUserBillsBinding>inflateInternal(inflater, R.layout.fragment_user_bills, root, attachToRoot, component);
  }
}
