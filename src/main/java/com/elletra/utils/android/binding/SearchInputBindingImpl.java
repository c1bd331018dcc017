/*
 * Binding for view_search_input that resolves the layout's views once and tracks whether a rebind
 * is pending. mapBindings fills four slots: the card as root at 0, then the search button, text
 * field and close button at 1 to 3 by view id. The private constructor hands these to
 * SearchInputBinding in that class's own parameter order. There are no variables, so
 * executeBindings only clears dirtyFlags.
 */
package com.elletra.utils.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.utils.android.R;

public class SearchInputBindingImpl extends SearchInputBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow these numbers, not the superclass's parameter order: the constructor below
    // reads slot 3 as btClose and slot 1 as btSearch.
    sViewsWithIds.put(R.id.btSearch, 1);
    sViewsWithIds.put(R.id.editText, 2);
    sViewsWithIds.put(R.id.bt_close, 3);
  }
  // -1 marks every binding as pending until the first rebind
  private long dirtyFlags = -1L;

  public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root card plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[3]
        , (FloatingActionButton) bindings[1]
        , (MaterialCardView) bindings[0]
        , (EditText) bindings[2]
        );
    // The card is the root view. Its layout tag is cleared after mapping, and setRootTag stores
    // this binding on the root in its place.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings treats any nonzero value as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is none to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count passed up is 0, so no observable is registered to call this.
    return false;
  }

}
