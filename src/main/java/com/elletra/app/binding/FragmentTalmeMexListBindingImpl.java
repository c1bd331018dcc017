/*
 * Concrete binding for the charging keys list that toggles pairs of views and wires click
 * handlers. Two LiveData flags are observed through slots 0 (showFab) and 1 (showEmpty). A value
 * change marks a dirty bit via onFieldChange, while setters mark bits directly. executeBindings
 * toggles coordinator against flexboxLayout from showFab and rightButton against statusText from
 * showEmpty. It gives both plain buttons the shared button listener and both FABs one wrapped fab
 * listener.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public class FragmentTalmeMexListBindingImpl extends FragmentTalmeMexListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout container;

  private final CoordinatorLayout coordinator;

  private final MaterialButton leftButton;

  private final FloatingActionButton fabPrimary;

  private final FlexboxLayout flexboxLayout;

  private final FloatingActionButton fabSecondary;

  private final MaterialButton rightButton;

  private final TextView statusText;

  /**
   * Bits: 1 showFab, 2 showEmpty, 4 fabListener, 8 buttonListener, 16 full rebind. Every mask in
   * executeBindings includes 16.
   */
  private long dirtyFlags;

  /**
   * Created lazily for the first non-null fab listener and reused afterwards, so both FABs share
   * this one wrapper.
   */
  private OnClickListenerImpl onClickListenerImpl;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvKeysList is found by its id instead of a binding tag. It goes to slot 8 and, unlike the
    // other views, its tag is not cleared below.
    sViewsWithIds.put(R.id.rvKeysList, 8);
  }

  public FragmentTalmeMexListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: indexes 0 to 7 are the tagged views cast below, and 8 is the id-mapped
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTalmeMexListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the two LiveData observer slots used by updateLiveDataRegistration.
    super(bindingComponent, root, 2, (RecyclerView) bindings[8]
        );
    this.dirtyFlags = -1;
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.coordinator = (CoordinatorLayout) bindings[1];
    this.coordinator.setTag(null);
    this.leftButton = (MaterialButton) bindings[2];
    this.leftButton.setTag(null);
    this.fabPrimary = (FloatingActionButton) bindings[3];
    this.fabPrimary.setTag(null);
    this.flexboxLayout = (FlexboxLayout) bindings[4];
    this.flexboxLayout.setTag(null);
    this.fabSecondary = (FloatingActionButton) bindings[5];
    this.fabSecondary.setTag(null);
    this.rightButton = (MaterialButton) bindings[6];
    this.rightButton.setTag(null);
    this.statusText = (TextView) bindings[7];
    this.statusText.setTag(null);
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
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: slot 0 maps to showFab, slot
    // 1 to showEmpty, and any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeShowFab((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeShowEmpty((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShowFab(LiveData<Boolean> ShowFab, int fieldId) {
    // fieldId 0 is the whole-value change that a LiveData update reports. Any other id returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowEmpty(LiveData<Boolean> ShowEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          this.dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setHasKeys(LiveData<Boolean> ShowEmpty) {
    // Moves the observer from the previous LiveData to the new one, so later value changes trigger
    // onFieldChange. Passing null just drops the old registration.
    updateLiveDataRegistration(1, ShowEmpty);
    this.showEmpty = ShowEmpty;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    this.notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setFabListener(View.OnClickListener FabListener) {
    this.fabListener = FabListener;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    this.notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setButtonListener(View.OnClickListener ButtonListener) {
    // One listener serves both leftButton and rightButton. Passing null removes it from both on
    // the next pass.
    this.buttonListener = ButtonListener;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    this.notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setShowFab(LiveData<Boolean> ShowFab) {
    updateLiveDataRegistration(0, ShowFab);
    this.showFab = ShowFab;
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
    // A LiveData with no value yet returns null from getValue, and safeUnbox turns that into
    // false.
    androidx.lifecycle.LiveData<java.lang.Boolean> showFab = this.showFab;
    androidx.lifecycle.LiveData<java.lang.Boolean> showEmpty = this.showEmpty;
    android.view.View.OnClickListener fabListener = this.fabListener;
    android.view.View.OnClickListener buttonListener = this.buttonListener;
    boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowFabGetValue = false;
    java.lang.Boolean showEmptyGetValue = null;
    int rightButtonVisibility = 0;
    int coordinatorVisibility = 0;
    int flexboxLayoutVisibility = 0;
    int statusTextVisibility = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowEmpty = false;
    java.lang.Boolean showFabGetValue = null;

    // 0x11 means full rebind or showFab. Example: showFab true gives coordinator GONE and
    // flexboxLayout VISIBLE; false, a null LiveData or a null value gives the reverse.
    if ((dirtyFlags & 0x11L) != 0) {
      if (showFab != null) {
        showFabGetValue = showFab.getValue();
      }
      androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowFabGetValue = ViewDataBinding.safeUnbox(showFabGetValue);
      if ((dirtyFlags & 0x11L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowFabGetValue) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
      }
      coordinatorVisibility = androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowFabGetValue ? View.GONE : View.VISIBLE;
      flexboxLayoutVisibility = androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowFabGetValue ? View.VISIBLE : View.GONE;
    }
    // 0x12 means full rebind or showEmpty. True shows rightButton and hides statusText with GONE;
    // false or null hides the button and shows the text.
    if ((dirtyFlags & 0x12L) != 0) {
      if (showEmpty != null) {
        showEmptyGetValue = showEmpty.getValue();
      }
      androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowEmpty = ViewDataBinding.safeUnbox(showEmptyGetValue);
      if ((dirtyFlags & 0x12L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowEmpty) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x800L;
        }
      }
      rightButtonVisibility = androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowEmpty ? View.VISIBLE : View.GONE;
      statusTextVisibility = androidxDatabindingViewDataBindingSafeUnboxJavaLangObjectNullShowEmpty ? View.GONE : View.VISIBLE;
    }
    android.view.View.OnClickListener fabListenerOnClickCommonI = null;
    android.view.View.OnClickListener buttonCallback1760OnClickCommonI = null;

    if ((dirtyFlags & 0x18L) != 0) {
      buttonCallback1760OnClickCommonI = buttonListener;
    }
    // A non-null fabListener is wrapped in the shared OnClickListenerImpl. A null one leaves the
    // local value null, so both FABs lose their listener.
    if ((dirtyFlags & 0x14L) != 0) {

      if (fabListener != null) {
          // read fabListener::onClick
        fabListenerOnClickCommonI = (((onClickListenerImpl == null) ? (onClickListenerImpl = new OnClickListenerImpl()) : onClickListenerImpl).setValue(fabListener));
      }
    }
    // Views are written only after all values are computed, each block guarded by the same mask as
    // its computation. A pass where only bit 4 is set therefore touches just the FABs.
    if ((dirtyFlags & 0x11L) != 0) {
      this.coordinator.setVisibility(coordinatorVisibility);
      this.flexboxLayout.setVisibility(flexboxLayoutVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.leftButton.setOnClickListener(buttonCallback1760OnClickCommonI);
      this.rightButton.setOnClickListener(buttonCallback1760OnClickCommonI);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.fabPrimary.setOnClickListener(fabListenerOnClickCommonI);
      this.fabSecondary.setOnClickListener(fabListenerOnClickCommonI);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.rightButton.setVisibility(rightButtonVisibility);
      this.statusText.setVisibility(statusTextVisibility);
    }
  }

  /**
   * setValue changes the shared instance, so views that already hold the wrapper call the new fab
   * listener even before setOnClickListener runs again. It returns null for a null value, so its
   * result can go straight to setOnClickListener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    private View.OnClickListener value;
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Delegates to whatever setValue last stored. In executeBindings it is only set from a
      // non-null fabListener.
      this.value.onClick(arg0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false; values are supplied only through the typed setters.
    return false;
  }
}
