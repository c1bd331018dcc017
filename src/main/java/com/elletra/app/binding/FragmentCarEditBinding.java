/*
 * Binds the car edit layout's views to four LiveData<String> values and four click listeners, and
 * rebuilds view state lazily from a bitmask of pending changes. The typed setters and setVariable
 * store a value, set its bit in dirtyFlags and request a rebind. LiveData value changes routed
 * through onFieldChange set the same bits. executeBindings then takes a snapshot of the mask and
 * clears it under the lock, reads only the values whose bits are set (or the full-refresh bit
 * 0x100), and writes them to the text views and buttons. Three of the click listeners reach their
 * buttons through wrapper objects that are reused across rebinds.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xitaso.elletra.R;

/**
 * The binding variables (onRetryClick, modelValue and the rest) and the views fabSave, etMake and
 * etModel are inherited fields, which this class fills and reads.
 */
public class FragmentCarEditBinding extends FragmentCarDetailsBinding {
  /**
   * Each wrapper is created by the first rebind that needs it and kept afterwards, so later
   * rebinds re-point the same object instead of allocating a new one.
   */
  private CancelClickListenerWrapper cancelClickWrapper;
  private FabClickListenerWrapper fabClickWrapper;
  private SaveClickListenerWrapper saveClickWrapper;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views that carry no binding expression to slots 9 to 16 of the bindings array;
   * slots 0 to 8 hold the views with binding expressions, whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carImageContainer, 9);
    sViewsWithIds.put(R.id.ivCarPicture, 10);
    sViewsWithIds.put(R.id.containerModelDetails, 11);
    sViewsWithIds.put(R.id.containerInputVariant, 12);
    sViewsWithIds.put(R.id.spinnerEdition, 13);
    sViewsWithIds.put(R.id.containerInputCarNickname, 14);
    sViewsWithIds.put(R.id.rvConnectorTypes, 15);
    sViewsWithIds.put(R.id.containerInputVin, 16);
  }

  // one bit per binding variable that changed since the last executeBindings
  private long dirtyFlags = -1L;

  private final ScrollView scrollView;

  private final TextView subtitleText;

  private final TextView titleText;

  private final FloatingActionButton fab;

  private final MaterialButton saveButton;

  private final MaterialButton cancelButton;

  public FragmentCarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree into a 17-slot array, 9 expression views plus the 8
    // id-mapped ones, and the private constructor hands these out.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentCarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 matches the local field ids 0 to 3 that the setters pass to updateLiveDataRegistration
    // and that onFieldChange switches on.
    super(bindingComponent, root, 4, (MaterialCardView) bindings[9],
        (TextInputLayout) bindings[14],
        (TextInputLayout) bindings[12],
        (TextInputLayout) bindings[16],
        (MaterialCardView) bindings[11],
        (FloatingActionButton) bindings[1],
        (TextInputEditText) bindings[4],
        (TextInputEditText) bindings[5],
        (ImageView) bindings[10],
        (RecyclerView) bindings[15],
        (AutoCompleteTextView) bindings[13]);
    this.fabSave.setTag(null);
    this.etMake.setTag(null);
    this.etModel.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.fab = (FloatingActionButton) bindings[6];
    this.fab.setTag(null);
    this.saveButton = (MaterialButton) bindings[7];
    this.saveButton.setTag(null);
    this.cancelButton = (MaterialButton) bindings[8];
    this.cancelButton.setTag(null);
    // invalidateAll overwrites the field's initial -1 with just the full-refresh bit 0x100 and
    // schedules the first executeBindings, so every view is written once from whatever variables
    // are set by then.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No setter uses 0x100, but every mask in executeBindings includes it, so this single bit
      // forces all eight groups of views to be rewritten.
      dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (68 == variableId) {
      setOnRetryClick((View.OnClickListener) variable);
    } else if (74 == variableId) {
      setOnDeleteClick((View.OnClickListener) variable);
    } else if (93 == variableId) {
      setOnAddClick((View.OnClickListener) variable);
    } else if (151 == variableId) {
      setMakeValue((LiveData<String>) variable);
    } else if (152 == variableId) {
      setModelValue((LiveData<String>) variable);
    } else if (153 == variableId) {
      setYearValue((LiveData<String>) variable);
    } else if (154 == variableId) {
      setColorValue((LiveData<String>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((LiveData<String>)object, fieldId);
      case 1 :
        return onChangePlate((LiveData<String>)object, fieldId);
      case 2 :
        return onChangeMake((LiveData<String>)object, fieldId);
      case 3 :
        return onChangeEdition((LiveData<String>)object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the LiveData's value, sets bit 0x1. This is the same bit that
   * setModelValue sets, so the new value reaches titleText on the next pass.
   */
  private boolean onChangeModel(LiveData<String> modelValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x2 is the makeValue bit, whatever the method name, so the change lands in subtitleText.
   */
  private boolean onChangePlate(LiveData<String> makeValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x4 is the colorValue bit, which executeBindings writes into etModel.
   */
  private boolean onChangeMake(LiveData<String> colorValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 is the yearValue bit, which executeBindings writes into etMake.
   */
  private boolean onChangeEdition(LiveData<String> yearValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOnRetryClick(View.OnClickListener OnRetryClick) {
    this.onRetryClick = OnRetryClick;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  @Override
  public void setOnDeleteClick(View.OnClickListener OnDeleteClick) {
    this.onDeleteClick = OnDeleteClick;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setOnAddClick(View.OnClickListener OnAddClick) {
    this.onAddClick = OnAddClick;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setOnSaveClick(View.OnClickListener OnSaveClick) {
    this.onSaveClick = OnSaveClick;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }
  @Override
  public void setMakeValue(LiveData<String> MakeValue) {
    // The observed LiveData for local field 1 is swapped before the field is stored, so later
    // value changes come back through onChangePlate with the same bit 0x2.
    updateLiveDataRegistration(1, MakeValue);
    this.makeValue = MakeValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  @Override
  public void setModelValue(LiveData<String> ModelValue) {
    updateLiveDataRegistration(0, ModelValue);
    this.modelValue = ModelValue;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  @Override
  public void setYearValue(LiveData<String> YearValue) {
    updateLiveDataRegistration(3, YearValue);
    this.yearValue = YearValue;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }
  @Override
  public void setColorValue(LiveData<String> ColorValue) {
    updateLiveDataRegistration(2, ColorValue);
    this.colorValue = ColorValue;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The copy and reset happen under the same lock the setters use, so a bit set during this
      // pass is kept for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each local takes the field on its right, whatever its own name. The resulting targets are
    // onRetryClick to saveButton, onDeleteClick to cancelButton, onAddClick to fabSave and
    // onSaveClick to fab.
    View.OnClickListener onCancelClick = this.onRetryClick;
    LiveData<String> modelValue = this.modelValue;
    View.OnClickListener onAddClick = this.onDeleteClick;
    LiveData<String> makeValue = this.makeValue;
    LiveData<String> colorValue = this.colorValue;
    View.OnClickListener onSaveClick = this.onAddClick;
    View.OnClickListener onDeleteClick = this.onSaveClick;
    LiveData<String> yearValue = this.yearValue;
    String yearValueValue = null;

    // 0x110 is bit 0x10 from setOnRetryClick plus the full-refresh bit 0x100.
    long onCancelClickDirty = 0x110L & dirtyFlags;
    SaveClickListenerWrapper saveButtonListener;
    // A listener is wrapped only when its bit is set and it is non-null; otherwise null is
    // installed. Example: setOnRetryClick(null) sets 0x10, saveButtonListener stays null, and
    // saveButton.setOnClickListener(null) runs.
    if (onCancelClickDirty != 0L && onCancelClick != null) {
      SaveClickListenerWrapper saveClickWrapper = this.saveClickWrapper;
      if (saveClickWrapper == null) {
        saveClickWrapper = new SaveClickListenerWrapper();
        this.saveClickWrapper = saveClickWrapper;
      }
      saveButtonListener = saveClickWrapper.bind(onCancelClick);
    } else {
      saveButtonListener = null;
    }
    long modelValueDirty = 0x101L & dirtyFlags;
    // getValue is called only when the bit is set and the LiveData is non-null. For example,
    // setModelValue(null) sets 0x1, so titleText's setText receives null.
    String modelValueValue = modelValueDirty != 0L && modelValue != null ? modelValue.getValue() : null;
    long onAddClickDirty = 0x120L & dirtyFlags;
    CancelClickListenerWrapper cancelButtonListener;
    if (onAddClickDirty != 0L && onAddClick != null) {
      CancelClickListenerWrapper cancelClickWrapper = this.cancelClickWrapper;
      if (cancelClickWrapper == null) {
        cancelClickWrapper = new CancelClickListenerWrapper();
        this.cancelClickWrapper = cancelClickWrapper;
      }
      cancelButtonListener = cancelClickWrapper.bind(onAddClick);
    } else {
      cancelButtonListener = null;
    }
    long makeValueDirty = 0x102L & dirtyFlags;
    String makeValueValue = makeValueDirty != 0L && makeValue != null ? makeValue.getValue() : null;
    long colorValueDirty = 0x104L & dirtyFlags;
    String colorValueValue = colorValueDirty != 0L && colorValue != null ? colorValue.getValue() : null;
    long onSaveClickDirty = 0x140L & dirtyFlags;
    long onDeleteClickDirty = 0x180L & dirtyFlags;
    FabClickListenerWrapper fabListener;
    if (onDeleteClickDirty != 0L && onDeleteClick != null) {
      FabClickListenerWrapper fabClickWrapper = this.fabClickWrapper;
      if (fabClickWrapper == null) {
        fabClickWrapper = new FabClickListenerWrapper();
        this.fabClickWrapper = fabClickWrapper;
      }
      fabListener = fabClickWrapper.bind(onDeleteClick);
    } else {
      fabListener = null;
    }
    long yearValueDirty = dirtyFlags & 0x108L;
    if (yearValueDirty != 0L && yearValue != null) {
      yearValueValue = yearValue.getValue();
    }
    // Each view is written only when its group's bit is set, so views whose values did not change
    // are left alone.
    if (onSaveClickDirty != 0L) {
      this.fabSave.setOnClickListener(onSaveClick);
    }
    if (yearValueDirty != 0L) {
      // etMake shows yearValue and etModel shows colorValue.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMake, yearValueValue);
    }
    if (colorValueDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etModel, colorValueValue);
    }
    if (makeValueDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, makeValueValue);
    }
    if (modelValueDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelValueValue);
    }
    if (onDeleteClickDirty != 0L) {
      this.fab.setOnClickListener(fabListener);
    }
    if (onCancelClickDirty != 0L) {
      this.saveButton.setOnClickListener(saveButtonListener);
    }
    if (onAddClickDirty != 0L) {
      this.cancelButton.setOnClickListener(cancelButtonListener);
    }
  }

  /**
   * bind points the wrapper at a new delegate and returns itself, or returns null for a null
   * delegate so that no listener gets installed. onClick forwards to the delegate bound last.
   */
  public static class SaveClickListenerWrapper implements View.OnClickListener {
    private View.OnClickListener value;
    public SaveClickListenerWrapper bind(View.OnClickListener value) {
      this.value = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(View view) {
      this.value.onClick(view);
    }
  }
  /**
   * Same pattern as SaveClickListenerWrapper; executeBindings installs it on cancelButton with the
   * listener from setOnDeleteClick.
   */
  public static class CancelClickListenerWrapper implements View.OnClickListener {
    private View.OnClickListener value;
    public CancelClickListenerWrapper bind(View.OnClickListener value) {
      this.value = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(View view) {
      this.value.onClick(view);
    }
  }
  /**
   * Same pattern again, installed on fab with the listener from setOnSaveClick.
   */
  public static class FabClickListenerWrapper implements View.OnClickListener {
    private View.OnClickListener value;
    public FabClickListenerWrapper bind(View.OnClickListener value) {
      this.value = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(View view) {
      this.value.onClick(view);
    }
  }
}
