/*
 * Concrete binding for the scan layout that only keeps rebind bookkeeping. The constructor
 * captures the root FlexboxLayout and clears its tag. Each bind pass just resets the dirty flag,
 * because there are no variables or expressions to apply.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public class FragmentScanChargingKeyRfidBindingImpl extends FragmentScanChargingKeyRfidBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FlexboxLayout flexbox;

  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentScanChargingKeyRfidBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The tree has a single bound view, so the array has one slot: the root flexbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentScanChargingKeyRfidBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1;
    this.flexbox = (FlexboxLayout) bindings[0];
    this.flexbox.setTag(null);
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
      // The only flag bit. invalidateAll sets it so hasPendingBindings reports true until the next
      // pass.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is pushed to views. Clearing the flag is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
