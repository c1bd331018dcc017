/*
 * Holds the views of a layout that binds no variables. mapBindings fills three slots: the root
 * FrameLayout at 0, and through the id map the FlexboxLayout at 1 and the RecyclerView at 2. The
 * constructor hands slots 1 and 2 to the superclass, and binding passes only clear the dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class SubscriptionPlansBinding extends FragmentSubscriptionsBinding {
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  static {
    // Slot numbers must match the casts in the private constructor, and the count 3 given to
    // mapBindings must exceed slot 2.
    VIEW_ID_MAP.put(R.id.containerSubscriptionsDescription, 1);
    VIEW_ID_MAP.put(R.id.rvSubscriptionPlans, 2);
  }

  private final FrameLayout containerFrame;

  private long dirtyFlags = -1L;

  public SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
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
      // The single bit 0x1 makes one pass run, and that pass does nothing but clear it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares zero observed fields, so onFieldChange has nothing to route and returns false.
    super(bindingComponent, root, 0, (FlexboxLayout) bindings[1], (RecyclerView) bindings[2]);
    this.containerFrame = (FrameLayout) bindings[0];
    this.containerFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
