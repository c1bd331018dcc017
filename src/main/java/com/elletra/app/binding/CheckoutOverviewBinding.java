/*
 * Fills a checkout summary screen from five variables: three strings, a click listener and a
 * LiveData<Boolean> status. Each setter records its own dirty bit (status 0x1, subtitle 0x2,
 * footer 0x4, click handler 0x8, title 0x10, with 0x20 meaning all) and requests a rebind.
 * executeBindings then takes a snapshot of the bits and pushes only the affected values to the
 * views. The status LiveData is also observed under local field 0. A later change in its value
 * comes back through onFieldChange, which sets bit 0x1 again, so the visibility of the payment
 * info view follows the live value.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.utils.android.view.SectionInfoView;
import com.xitaso.elletra.R;

public class CheckoutOverviewBinding extends ShoppingOverviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that have ids but no bound expression; mapBindings puts them at array slots 7, 8
   * and 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rvShoppingProductsOverview, 7);
    sViewsWithIds.put(R.id.sectionDeliveryAddress, 8);
    sViewsWithIds.put(R.id.ivPaymentIcon, 9);
  }

  // views
  private final ScrollView scrollView;

  private final TextView primaryText;

  private final ConstraintLayout contentLayout;

  private final TextView secondaryText;

  private final TextView deliveryAddressText;

  private final TextView paymentInfoText;

  // dirty flag
  private long dirtyFlags = -1L;

  public CheckoutOverviewBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: 0 to 6 hold the views that have bindings, and 7 to 9 hold the id-only views
    // listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CheckoutOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot that the status LiveData uses.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[5]
        , (ImageView) bindings[9]
        , (RecyclerView) bindings[7]
        , (SectionInfoView) bindings[8]
        );
    // Slot 5 is the FAB handed to the base class; its tag is cleared like those of the views kept
    // here.
    this.fabButton.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.primaryText = (TextView) bindings[1];
    this.primaryText.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.secondaryText = (TextView) bindings[3];
    this.secondaryText.setTag(null);
    this.deliveryAddressText = (TextView) bindings[4];
    this.deliveryAddressText.setTag(null);
    this.paymentInfoText = (TextView) bindings[6];
    this.paymentInfoText.setTag(null);
    setRootTag(root);
    // Starts with bit 0x20 so the first pass binds every view.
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
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registered observable, the status LiveData.
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> StatusLiveData, int fieldId) {
    switch (fieldId) {
      // A change in the LiveData arrives with field id 0. Setting bit 0x1 and returning true lets
      // the base class treat it as a change that needs a rebind of the status-dependent view.
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(110);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Status) {
    // Registers the new LiveData under local field 0 before storing it, so later changes in its
    // value reach onFieldChange.
    updateLiveDataRegistration(0, Status);
    this.status = Status;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(130);
    super.requestRebind();
  }

  @Override
  public void setFooter(@Nullable java.lang.String Footer) {
    this.footer = Footer;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String footer = this.footer;
    android.view.View.OnClickListener clickHandler = this.clickHandler;
    androidx.lifecycle.LiveData<java.lang.Boolean> status = this.status;
    java.lang.String title = this.title;
    java.lang.Boolean statusGetValue = null;
    int subtitleInt0GONEInt1VISIBLE = 0;
    int statusDataBindingViewGONEIntDataBindingViewVISIBLE = 0;

    // 0x22 is subtitle or full rebind. A null subtitle gives View.GONE and any other value gives
    // View.VISIBLE; for example, setSubtitle(null) leaves the flags at 0x2 and hides
    // deliveryAddressText.
    if ((dirtyFlags & 0x22L) != 0) {
      // subtitle == null
      boolean subtitleNull = subtitle == null;
      if ((dirtyFlags & 0x22L) != 0) {
        if (subtitleNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }


      // subtitle== null ? View.GONE : View.VISIBLE
      subtitleInt0GONEInt1VISIBLE = ((subtitleNull) ? (View.GONE) : (View.VISIBLE));

    }
    if ((dirtyFlags & 0x21L) != 0) {



      // A null LiveData leaves statusGetValue null.
      if (status != null) {
        // read status.getValue()
        statusGetValue = status.getValue();
      }

      // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset value hides
      // paymentInfoText.
      boolean statusDataBindingViewVISIBLE = ViewDataBinding.safeUnbox(statusGetValue);
      if ((dirtyFlags & 0x21L) != 0) {
        if (statusDataBindingViewVISIBLE) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }


      // status.getValue() ? View.VISIBLE : View.GONE
      statusDataBindingViewGONEIntDataBindingViewVISIBLE = ((statusDataBindingViewVISIBLE) ? (View.VISIBLE) : (View.GONE));

    }

    // 0x28 is click handler or full rebind. The same listener goes on both the FAB and the content
    // layout, and null removes it from both.
    if ((dirtyFlags & 0x28L) != 0) {
      this.fabButton.setOnClickListener(clickHandler);
      this.contentLayout.setOnClickListener(clickHandler);
    }
    // The footer string fills primaryText, and the title fills secondaryText.
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, footer);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, title);
    }
    // Text and visibility change together because both depend only on subtitle.
    if ((dirtyFlags & 0x22L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryAddressText, subtitle);
      this.deliveryAddressText.setVisibility(subtitleInt0GONEInt1VISIBLE);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      this.paymentInfoText.setVisibility(statusDataBindingViewGONEIntDataBindingViewVISIBLE);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can only arrive through the typed setters.
        return false;
    }
}
