/*
 * Wraps a layout whose only view, a LinearLayout, is handed to the base class as its container.
 * There are no variables or observables, so the dirty flag only records whether a bind pass is
 * still due: invalidateAll sets bit 0x1 and executeBindings clears it.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerLayoutBinding extends BottomSheetContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private long dirtyFlags = -1L;

  public ContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // One view slot, the root LinearLayout at index 0, with no includes and no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so no change can arrive here.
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
