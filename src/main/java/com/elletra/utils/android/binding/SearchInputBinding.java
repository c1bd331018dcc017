/*
 * Public type for the view_search_input binding. It exposes the close and search buttons, the card
 * and the text field as final fields, set once at construction. Both inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, and the three-argument form passes the default
 * binding component from DataBindingUtil.
 */
package com.elletra.utils.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.utils.android.R;

public abstract class SearchInputBinding extends ViewDataBinding {
  // views
  public final FloatingActionButton btClose;
  public final FloatingActionButton btSearch;
  public final MaterialCardView cardView;
  public final EditText editText;

  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btClose, FloatingActionButton btSearch, MaterialCardView cardView,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btSearch = btSearch;
    this.cardView = cardView;
    this.editText = editText;
  }


  /**
   * When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
   */
  public static SearchInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SearchInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here decides which binding class the mapper builds. It must stay
    // view_search_input for the result to be a SearchInputBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_input, root, attachToRoot, component);
  }
}
