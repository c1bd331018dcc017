/*
 * Shows one variant name in a single TextView. setVariantName stores the string, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings writes the string to the view. Bit 0x2 is the
 * full-rebind bit that invalidateAll sets. setVariable routes variable id 150 to setVariantName,
 * so generic callers can set the name without the typed method.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends VehicleVariantItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final TextView textView;

  // dirty flag
  private long dirtyFlags = -1L;

  public TextItemBinding(DataBindingComponent bindingComponent, View root) {
    // One view slot, the root TextView at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass writes the text even before any name is set.
    invalidateAll();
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false. For id 150, a value that is not a String fails the cast with a
    // ClassCastException.
    if (150 == variableId) {
      setVariantName((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setVariantName(@Nullable java.lang.String VariantName) {
    this.variantName = VariantName;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The snapshot and the clear happen under the lock; a setter that runs later leaves its bit
      // for the next pass.
      this.dirtyFlags = 0;
    }
    java.lang.String variantName = this.variantName;

    // 0x3 is variant name or full rebind. The first pass after construction has 0x2, so it sets
    // the text even when the name is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, variantName);
    }
  }
}
