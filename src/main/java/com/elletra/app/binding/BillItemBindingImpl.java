/*
 * Binds three strings to the text views of a card. Each of the name, price and date setters stores
 * its value, records a dirty bit and requests a rebind. executeBindings later copies only the
 * changed values to their views. Bits 0x1, 0x2 and 0x4 stand for price, date and name, and 0x8
 * means every view must be rebound. The flag word is read and cleared under the object's lock, so
 * a setter that races the bind pass either lands before the snapshot or leaves its bit for the
 * next pass.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class BillItemBindingImpl extends BillItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final MaterialCardView cardView;

  private final TextView titleText;

  private final TextView subtitleText;

  private final TextView detailText;

  // dirty flag
  private long dirtyFlags = -1L;

  public BillItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views (the count passed here) into an array, which the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BillItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.cardView = (MaterialCardView) bindings[0];
    // Clears the marker tag that the mapping step used to find this view.
    this.cardView.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.detailText = (TextView) bindings[3];
    this.detailText.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit 0x8 so the first bind pass fills every text view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the -1 start value before invalidateAll
      // runs.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the base count is 0), so only the setters can mark this
    // binding dirty.
    return false;
  }

  @Override
  public void setPrice(@Nullable java.lang.String Price) {
    // The value is stored before its bit is set, so the bind pass that the bit triggers reads the
    // new value.
    this.price = Price;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setDate(@Nullable java.lang.String Date) {
    this.date = Date;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setName(@Nullable java.lang.String Name) {
    // The name fills titleText and the price subtitleText.
    this.name = Name;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the clear happen in one locked step; a bit set after this waits for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String price = this.price;
    java.lang.String date = this.date;
    java.lang.String name = this.name;

    // 0xc is name (0x4) or full rebind (0x8). For example, after only setName the flags are 0x4:
    // 0x4 & 0xc is non-zero, so titleText updates, while 0x4 & 0x9 and 0x4 & 0xa are 0, so the
    // other two views are left alone.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, price);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, date);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so generic setVariable calls never reach the three setters.
    return false;
  }
}
