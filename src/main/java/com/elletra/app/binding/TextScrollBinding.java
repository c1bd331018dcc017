/*
 * Holds the views of a scrolling layout with no bound variables. The root ScrollView fills slot 0
 * of the two-slot array from mapBindings, and the TextView found by id fills slot 1, which goes to
 * the superclass. Binding passes only clear the dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class TextScrollBinding extends FragmentRouteSettingsBinding {
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  static {
    // Maps the text view's id to slot 1. The count 2 passed to mapBindings leaves room for it and
    // the root.
    VIEW_ID_MAP.put(R.id.textView4, 1);
  }

  private final ScrollView rootScroll;

  private long dirtyFlags = -1L;

  public TextScrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the only bit, so hasPendingBindings stays true until the next pass clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private TextScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares zero observed fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables.
        return false;
    }
}
