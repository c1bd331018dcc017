/*
 * Wires six buttons and a title text to values set from outside. Each setter stores a listener or
 * the title, raises its own dirty bit and requests a rebind, and executeBindings later pushes only
 * the dirty values into the views. Bit 0x80 is the full-rebind bit that invalidateAll sets, and
 * every mask in executeBindings includes it. A pass after invalidateAll therefore rewrites all
 * seven views, passing null for any listener never set.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class SettingsMenuBinding extends FragmentHelpBinding {
  private static final SparseIntArray VIEW_ID_MAP = null;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private final ScrollView rootScroll;

  private final MaterialButton firstButton;

  private final MaterialButton secondButton;

  private final MaterialButton thirdButton;

  private final MaterialButton fourthButton;

  private final MaterialButton fifthButton;

  private final MaterialButton sixthButton;

  private final TextView titleText;
  /**
   * Holds the listener given to setOnEmailClick. executeBindings hands it to fifthButton under
   * mask 0x84.
   */
  private View.OnClickListener fourthButtonClickListener;

  /**
   * Bits 0x1 to 0x40 each track one setter, and 0x80 is the full-rebind bit. The value starts with
   * every bit set.
   */
  private long dirtyFlags = -1L;

  public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
  }
  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }

    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setOnBackClick(View.OnClickListener OnBackClick) {
    this.onBackClick = OnBackClick;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  public void setOnCallClick(View.OnClickListener OnCallClick) {
    this.onPhoneClick = OnCallClick;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }

    notifyPropertyChanged(81);
    super.requestRebind();
  }
  @Override
  public void setOnPhoneClick(View.OnClickListener OnPhoneClick) {
    this.onCallClick = OnPhoneClick;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }

    notifyPropertyChanged(84);
    super.requestRebind();
  }
  @Override
  public void setOnEmailClick(View.OnClickListener OnEmailClick) {
    this.fourthButtonClickListener = OnEmailClick;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }

    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setOnChatClick(View.OnClickListener OnChatClick) {
    this.onFaqClick = OnChatClick;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(104);
    super.requestRebind();
  }
  @Override
  public void setOnFaqClick(View.OnClickListener OnFaqClick) {
    this.onEmailClick = OnFaqClick;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }

    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Each view write below tests its own setter bit plus 0x80, so one setter call rewires one
    // view only. A bit raised after the clear here leads to another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener onFaqClick = this.onFaqClick;
    View.OnClickListener onBackClick = this.onBackClick;
    View.OnClickListener fourthButtonClickListener = this.fourthButtonClickListener;
    View.OnClickListener onCallClick = this.onCallClick;
    String title = this.title;
    View.OnClickListener onPhoneClick = this.onPhoneClick;
    View.OnClickListener onEmailClick = this.onEmailClick;

    if ((dirtyFlags & 0x82L) != 0) {
      this.firstButton.setOnClickListener(onBackClick);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.secondButton.setOnClickListener(onCallClick);
    }
    if ((dirtyFlags & 0xA0L) != 0) {
      this.thirdButton.setOnClickListener(onPhoneClick);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      this.fourthButton.setOnClickListener(onFaqClick);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      this.fifthButton.setOnClickListener(fourthButtonClickListener);
    }
    if ((dirtyFlags & 0xC0L) != 0) {
      this.sixthButton.setOnClickListener(onEmailClick);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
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
      // 0x80 is part of every mask, so the next pass rewrites all six listeners and the title.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares zero observed fields, so onFieldChange has nothing to route. The eight slots are
    // filled without an id map: the root at 0, the buttons at 1 to 6 and the title text at 7.
    super(bindingComponent, root, 0);
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.firstButton = (MaterialButton) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (MaterialButton) bindings[2];
    this.secondButton.setTag(null);
    this.thirdButton = (MaterialButton) bindings[3];
    this.thirdButton.setTag(null);
    this.fourthButton = (MaterialButton) bindings[4];
    this.fourthButton.setTag(null);
    this.fifthButton = (MaterialButton) bindings[5];
    this.fifthButton.setTag(null);
    this.sixthButton = (MaterialButton) bindings[6];
    this.sixthButton.setTag(null);
    this.titleText = (TextView) bindings[7];
    this.titleText.setTag(null);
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
