/*
 * Wraps a search suggestion card whose icon and two text views are handed to the base class. The
 * layout binds no data, so the only state is the dirty flag, which invalidateAll sets to 0x1 and
 * executeBindings clears.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class SearchSuggestionBinding extends SearchSuggestionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These ids put the icon and the two texts at slots 1 to 3 of the mapped array; the card is slot
   * 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivSearchSuggestionIcon, 1);
    sViewsWithIds.put(R.id.tvSearchSuggestionPrimary, 2);
    sViewsWithIds.put(R.id.tvSearchSuggestionSecondary, 3);
  }

  // dirty flag
  private long dirtyFlags = -1L;

  public SearchSuggestionBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the card at index 0 and the three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Only the card's tag is cleared; the other three views were found by their ids.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reports pending work until the first executeBindings clears the flag.
   */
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables in this layout.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so there is nothing to observe.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound, only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
