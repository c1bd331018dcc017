/*
 * Concrete binding for the account details screen that turns setter calls into batched view
 * updates. Each setter stores its value, sets one bit in dirtyFlags, notifies property observers
 * and asks for a rebind. executeBindings later takes and clears the flags under the lock and
 * touches only the views whose bit is set. The five section views get click listeners, built in
 * the constructor, that route into onItemClick, which calls a method on the current fragment
 * variable. Setters, invalidateAll and executeBindings change dirtyFlags only inside
 * synchronized(this).
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.elletra.app.feature.extra.account.details.AccountDetailsFragment;
import com.elletra.app.ui.callback.ItemClickListener;
import com.elletra.utils.android.view.SectionInfoView;

public class FragmentAccountDetailsBindingImpl extends FragmentAccountDetailsBinding implements ItemClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final NestedScrollView scrollView;

  private final AppCompatTextView emailText;

  private final MaterialCardView cardView;

  private final TextView phoneText;

  private final View.OnClickListener callbackFive;

  private final View.OnClickListener callbackThree;

  private final View.OnClickListener callbackOne;

  private final View.OnClickListener callbackFour;

  private final View.OnClickListener callbackTwo;

  /**
   * Bit layout: 1 fragment, 2 email, 4 card listener, 8 summary, 16 phone, 32 visible, 64 checked,
   * 128 full rebind. executeBindings tests each view's bit together with 128, so invalidateAll
   * refreshes everything.
   */
  private long dirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentAccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a 12-slot array. The constructor below casts
    // each slot to a fixed view type, so the layout must put those view types at those indexes or
    // the casts throw ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentAccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is not field order. For example, slot 7 becomes sectionOne and slot 4 becomes
    // sectionFive.
    super(bindingComponent, root, 0, (MaterialCheckBox) bindings[10], (FlexboxLayout) bindings[9], (SectionInfoView) bindings[7], (SectionInfoView) bindings[8], (SectionInfoView) bindings[5], (SectionInfoView) bindings[6], (SectionInfoView) bindings[4], (TextView) bindings[11]
        );
    // Any nonzero value marks pending work until invalidateAll, a few lines later, narrows it to
    // the full-rebind bit.
    this.dirtyFlags = -1;
    this.scrollView = (NestedScrollView) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to locate each view.
    this.scrollView.setTag(null);
    this.emailText = (AppCompatTextView) bindings[1];
    this.emailText.setTag(null);
    this.cardView = (MaterialCardView) bindings[2];
    this.cardView.setTag(null);
    this.phoneText = (TextView) bindings[3];
    this.phoneText.setTag(null);
    this.checkBox.setTag(null);
    this.flexbox.setTag(null);
    this.sectionOne.setTag(null);
    this.sectionTwo.setTag(null);
    this.sectionThree.setTag(null);
    this.sectionFour.setTag(null);
    this.sectionFive.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    this.callbackFive = new ItemClickListener(this, 5);
    this.callbackThree = new ItemClickListener(this, 3);
    this.callbackOne = new ItemClickListener(this, 1);
    this.callbackFour = new ItemClickListener(this, 4);
    this.callbackTwo = new ItemClickListener(this, 2);
    // Ensures the first executeBindings pass pushes every variable, nulls included, into the
    // views.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending as long as a setter or invalidateAll has set a bit that executeBindings has not
      // yet consumed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags. This is enough because 128 alone already selects every
      // block in executeBindings.
      dirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered (local field count 0), so there is never a field change
    // to react to.
    return false;
  }

  @Override
  public void setEmail(String Email) {
    this.email = Email;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    // The integer passed to notifyPropertyChanged identifies the property to callbacks registered
    // with addOnPropertyChangedCallback.
    this.notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setVisible(Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      dirtyFlags |= 32;
    }
    this.notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setPhone(String Phone) {
    this.phone = Phone;
    synchronized(this) {
      dirtyFlags |= 16;
    }
    this.notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setFragment(AccountDetailsFragment ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 1 is not in any mask in executeBindings, so changing the fragment redraws nothing. The
      // click handlers read viewModel at click time, which is how they see the new value.
      dirtyFlags |= 1;
    }
    this.notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setChecked(Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
      dirtyFlags |= 64;
    }
    this.notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSummary(CharSequence Summary) {
    this.summary = Summary;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    this.notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setCardClickListener(View.OnClickListener CardClickListener) {
    this.cardClickListener = CardClickListener;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a setter that runs during the pass set a fresh bit
      // for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String email = this.email;
    android.view.View.OnClickListener cardClickListener = this.cardClickListener;
    java.lang.CharSequence summary = this.summary;
    java.lang.String phone = this.phone;
    java.lang.Boolean visible = this.visible;
    java.lang.Boolean checked = this.checked;
    int flexboxJavaLangObjectNullViewGONEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullChecked = false;

    // 0xa0 means full rebind or visible. safeUnbox turns a null visible into false, so a missing
    // value hides the flexbox with GONE instead of failing on unboxing.
    if ((dirtyFlags & 0xa0L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 0xa0L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxVisible) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      flexboxJavaLangObjectNullViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxVisible ? View.VISIBLE : View.GONE;
    }
    // 0xc0 means full rebind or checked. A null checked unboxes to false and leaves the box
    // unchecked.
    if ((dirtyFlags & 0xc0L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullChecked = ViewDataBinding.safeUnbox(checked);
    }
    // Example: setEmail alone leaves dirtyFlags at 0x2. Only 0x82 matches, so only emailText
    // changes while phone, summary and the other views keep their state.
    if ((dirtyFlags & 0x82L) != 0) {
      TextViewBindingAdapter.setText(this.emailText, email);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // A null cardClickListener removes the card's listener. A non-null one also makes the card
      // clickable, as View.setOnClickListener does.
      this.cardView.setOnClickListener(cardClickListener);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      TextViewBindingAdapter.setText(this.phoneText, phone);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullChecked);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.flexbox.setVisibility(flexboxJavaLangObjectNullViewGONEViewVISIBLE);
    }
    // The section listeners never change, so they are attached only on a full rebind. Mapping:
    // sectionOne to id 4 (openBillingAddress), sectionTwo to 5 (openDeliveryAddress), sectionThree
    // to 2, sectionFour to 3, sectionFive to 1.
    if ((dirtyFlags & 0x80L) != 0) {
      this.sectionOne.setOnClickListener(callbackFour);
      this.sectionTwo.setOnClickListener(callbackFive);
      this.sectionThree.setOnClickListener(callbackTwo);
      this.sectionFour.setOnClickListener(callbackThree);
      this.sectionFive.setOnClickListener(callbackOne);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, summary);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // Each case reads viewModel at click time and does nothing if it is null, so clicks before
    // setFragment, or after it is set to null, are dropped. Ids outside 1 to 5 have no effect.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountDetailsFragment viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openEditDialog();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountDetailsFragment viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openSecondEditDialog();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountDetailsFragment viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openDialog();
        }
        break;
      }
      case 4: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountDetailsFragment viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openBillingAddress();
        }
        break;
      }
      case 5: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountDetailsFragment viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.openDeliveryAddress();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: this binding accepts no variable through the generic setter, so the typed
    // setters are the only way to supply values.
    return false;
  }
}
