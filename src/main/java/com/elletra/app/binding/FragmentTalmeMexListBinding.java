/*
 * Abstract binding for the charging keys list layout. It exposes the RecyclerView and holds two
 * LiveData flags and two click listeners. Setter names differ from field names: setHasKeys stores
 * into showEmpty. inflate builds from R.layout.fragment_charging_keys_list.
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

public abstract class FragmentTalmeMexListBinding extends ViewDataBinding {
  public final RecyclerView rvKeysList;

  /**
   * Stays null until setHasKeys runs. The concrete binding treats a null LiveData like false when
   * binding.
   */
  protected LiveData<Boolean> showEmpty;

  protected View.OnClickListener fabListener;

  protected View.OnClickListener buttonListener;

  protected LiveData<Boolean> showFab;

  protected FragmentTalmeMexListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvKeysList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvKeysList = rvKeysList;
  }

  public abstract void setHasKeys(LiveData<Boolean> showEmpty);

  public abstract void setFabListener(View.OnClickListener fabListener);

  public abstract void setButtonListener(View.OnClickListener buttonListener);

  public abstract void setShowFab(LiveData<Boolean> showFab);

  /**
   * Supplies the default DataBindingComponent.
   */
  public static FragmentTalmeMexListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalmeMexListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTalmeMexListBinding>inflateInternal(inflater, R.layout.fragment_charging_keys_list, root, attachToRoot, component);
  }
}
