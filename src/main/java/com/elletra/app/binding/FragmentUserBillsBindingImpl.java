/*
 * Concrete bills binding that observes one LiveData in slot 0 and, on each bind pass, shows either
 * the flexbox or the bills list. setEmpty registers the LiveData and marks bit 1. A later value
 * change arrives through onFieldChange and marks the same bit, and executeBindings then reads the
 * current value and sets both visibilities.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

public class FragmentUserBillsBindingImpl extends FragmentUserBillsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout coordinator;

  private final FlexboxLayout flexbox;

  /**
   * Bits: 1 showList, 2 full rebind. executeBindings acts on either through the mask 0x3.
   */
  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentUserBillsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the coordinator, 1 the RecyclerView and 2 the flexbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentUserBillsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves the single LiveData observer slot used by setEmpty.
    super(bindingComponent, root, 1, (RecyclerView) bindings[1]
        );
    this.dirtyFlags = -1;
    this.coordinator = (CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.flexbox = (FlexboxLayout) bindings[2];
    this.flexbox.setTag(null);
    this.rvBills.setTag(null);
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
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShowList((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShowList(LiveData<Boolean> ShowList, int fieldId) {
    // Only fieldId 0, the whole-value change a LiveData reports, marks bit 1. Anything else
    // returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setEmpty(LiveData<Boolean> ShowList) {
    // Moves the observer to the new LiveData; passing null just removes the old registration.
    updateLiveDataRegistration(0, ShowList);
    this.showList = ShowList;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> showList = this.showList;
    boolean showListValue = false;
    java.lang.Boolean showListGetValue = null;
    int flexboxVisibility = 0;
    int billsListVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (showList != null) {
        showListGetValue = showList.getValue();
      }
      // safeUnbox makes a null LiveData or an unset value count as false.
      showListValue = ViewDataBinding.safeUnbox(showListGetValue);
      if ((dirtyFlags & 0x3L) != 0) {
        if (showListValue) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // INVISIBLE rather than GONE keeps each hidden view's space in the layout. Example: showList
      // true gives flexbox VISIBLE and rvBills INVISIBLE; false gives flexbox INVISIBLE and
      // rvBills VISIBLE.
      flexboxVisibility = showListValue ? View.VISIBLE : View.INVISIBLE;
      if ((dirtyFlags & 0x3L) != 0) {
        if (!showListValue) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      billsListVisibility = showListValue ? View.INVISIBLE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.flexbox.setVisibility(flexboxVisibility);
      this.rvBills.setVisibility(billsListVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false; the LiveData is supplied only through setEmpty.
    return false;
  }
}
