/*
 * Holds the product RecyclerView of the shopping selection layout and a search query string whose
 * setter a subclass implements. inflate builds the view from R.layout.fragment_shopping_selection
 * and returns it as this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The RecyclerView is public and final; this class sets no adapter or layout manager on it.
 */
public abstract class ShoppingSelectionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productList;

  // variables
  protected java.lang.String searchQuery;

  public abstract void setSearchQuery(@Nullable java.lang.String searchQuery);

  protected ShoppingSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView productList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
  }

  @NonNull
  public static ShoppingSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ShoppingSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (ShoppingSelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.xitaso.elletra.R.layout.fragment_shopping_selection, root, attachToRoot, bindingComponent);
  }
}
