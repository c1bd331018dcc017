/*
 * Holds the views of a layout that binds no variables. mapBindings fills a six-slot array: the
 * root ConstraintLayout takes slot 0 and the id map places five child views in slots 1 to 5. The
 * private constructor hands the typed children to the superclass, and binding passes only clear
 * the dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class ItemChargingInfoBindingImpl extends ItemChargingInfoBinding {
  /**
   * These slot numbers must match the casts in the private constructor. The count 6 given to
   * mapBindings must exceed the highest slot.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  static {
    VIEW_ID_MAP.put(R.id.ivPaymentMethodIcon, 1);
    VIEW_ID_MAP.put(R.id.containerText, 2);
    VIEW_ID_MAP.put(R.id.tvPaymentMethodTitle, 3);
    VIEW_ID_MAP.put(R.id.tvPaymentMethodSecondaryText, 4);
    VIEW_ID_MAP.put(R.id.tvPaymentMethodDefaultStatus, 5);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ItemChargingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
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
      // Bit 0x1 is the only bit. Setting it makes one empty pass run, and hasPendingBindings
      // reports true until that pass.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private ItemChargingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order: slot 2, then slot 1,
    // then the text views in slots 5, 4 and 3.
    super(bindingComponent, root, 0, (FlexboxLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
