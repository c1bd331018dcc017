/*
 * Binds one Chip to the string given to setTariffName. The setter stores the value, raises dirty
 * bit 0x1 and asks for a rebind. The next executeBindings pass takes and clears the bits under the
 * object lock, then copies the name into the chip's text.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

public class ChipBinding extends ItemTariffComponentBinding {
  private static final SparseIntArray VIEW_ID_MAP = null;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private final Chip chip;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the
   * full-rebind bit 0x2.
   */
  private long dirtyFlags = -1L;

  public ChipBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
  }
  @Override
  public void setTariffName(String TariffName) {
    this.tariffName = TariffName;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String tariffName = this.tariffName;

    // Mask 0x3 covers the name bit 0x1 and the full-rebind bit 0x2. After invalidateAll the flags
    // are 2, so the text is written even while the name is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.chip, tariffName);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  private ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 of the one-slot array is the root view itself, and it must be a Chip.
    this.chip = (Chip) bindings[0];
    this.chip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
