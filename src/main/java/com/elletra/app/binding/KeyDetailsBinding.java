/*
 * Binds a key-details layout to five observed LiveData values, one Boolean and four click
 * listeners. Each setter stores its value, raises one dirty bit and requests a rebind. The
 * LiveData setters also register an observer in a numbered slot, and onFieldChange maps later
 * changes in that slot to the same bit. executeBindings takes and clears the bits under the lock
 * and derives texts, visibilities and the status icon only for dirty inputs. It writes each view
 * only when one of its input bits or the full-rebind bit 0x400 is set, and text typed into the key
 * name field flows back into the title LiveData through the inverse listener.
 */
package com.elletra.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xitaso.elletra.R;

public class KeyDetailsBinding extends FragmentChargingKeyDetailsBinding {
  /**
   * Slots 14 to 16 are found by view id. mapBindings locates slots 0 to 13 from the views' binding
   * tags, which is why the constructor clears each of those tags. The count 17 passed to
   * mapBindings must cover slot 16.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  static {
    VIEW_ID_MAP.put(R.id.textInputLayout, 14);
    VIEW_ID_MAP.put(R.id.ivPaymentIcon, 15);
    VIEW_ID_MAP.put(R.id.ivCarIcon, 16);
  }

  private final FlexboxLayout containerLayout;

  private final TextInputEditText evcoIdInput;

  private final MaterialCardView statusCard;

  private final MaterialButton actionButton;

  private final TextInputEditText keyNameInput;

  private final FlexboxLayout keyContainer;

  private final TextView lockStatusLabel;

  private final TextView lockStatusText;

  private final MaterialCardView iconCard;

  // Writes edits of the key name field back into the title LiveData.
  private InverseBindingListener passwordWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String passwordInputValue = TextViewBindingAdapter.getTextString(KeyDetailsBinding.this.keyNameInput);
      androidx.lifecycle.MutableLiveData<String> passwordInputTextView = KeyDetailsBinding.this.titleText;
      boolean passwordInputTextViewJavaLangObjectNull = false;

      // A null title LiveData drops the edit. Otherwise setValue notifies the observer in slot 0,
      // which raises bit 0x1, and the next pass writes the same text back; the text adapter skips
      // that write when the text is unchanged.
      passwordInputTextViewJavaLangObjectNull = (passwordInputTextView) != (null);
      if (passwordInputTextViewJavaLangObjectNull) {
        passwordInputTextView.setValue(passwordInputValue);
      }
    }
  };

  /**
   * Bits 0x1 to 0x200 each track one input, and 0x400 means rebind everything. The value stays -1
   * until the constructor's invalidateAll sets it to 0x400.
   */
  private long dirtyFlags = -1L;

  public KeyDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_ID_MAP));
  }

  /**
   * Observer slot 3, which setSwitchEnabled registers, lands here. A LiveData change arrives with
   * field id 0 and raises 0x8, the same bit that setter raises. Any other id returns false, so no
   * rebind is requested.
   */
  private boolean onEnabledChanged(LiveData<Boolean> switchEnabledState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }

        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2, registered by setFabVisible, maps to bit 0x4.
   */
  private boolean onVisibleChanged(LiveData<Boolean> activateEnabledState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }

        return true;
      }
    }
    return false;
  }

  /**
   * Slot 4, registered by setActivateEnabled, maps to bit 0x10.
   */
  private boolean onStatusChanged(LiveData<Boolean> fabVisibleState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }

        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1, registered by setSubtitle, maps to bit 0x2.
   */
  private boolean onEvcoIdChanged(LiveData<String> subtitleText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }

        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0, registered by setTitle, maps to bit 0x1; writes from the inverse listener also arrive
   * here.
   */
  private boolean onKeyNameChanged(androidx.lifecycle.MutableLiveData<String> titleText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }

        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a callback by the slot number given to updateLiveDataRegistration. Slots 0 to 4 match
    // the five observed fields declared to the superclass constructor, and an unknown slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onKeyNameChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onEvcoIdChanged((LiveData<String>) object, fieldId);
      case 2 :
        return onVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onEnabledChanged((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onStatusChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setSwitchOn(Boolean SwitchState) {
    this.switchState = SwitchState;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }

    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setSwitchEnabled(LiveData<Boolean> SwitchEnabled) {
    // Registering slot 3 replaces any earlier observer in that slot, so only the latest LiveData's
    // changes raise bit 0x8.
    updateLiveDataRegistration(3, SwitchEnabled);
    this.activateEnabledState = SwitchEnabled;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }

    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setFabVisible(LiveData<Boolean> FabVisible) {
    updateLiveDataRegistration(2, FabVisible);
    this.switchEnabledState = FabVisible;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }

    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Override
  public void setActivateEnabled(LiveData<Boolean> ActivateEnabled) {
    updateLiveDataRegistration(4, ActivateEnabled);
    this.fabVisibleState = ActivateEnabled;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }

    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(LiveData<String> Subtitle) {
    updateLiveDataRegistration(1, Subtitle);
    this.subtitleText = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setTitle(androidx.lifecycle.MutableLiveData<String> Title) {
    updateLiveDataRegistration(0, Title);
    this.titleText = Title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }

    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setOnActivateClick(View.OnClickListener OnActivateClick) {
    this.onFabClick = OnActivateClick;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }

    notifyPropertyChanged(68);
    super.requestRebind();
  }
  @Override
  public void setOnDeleteClick(View.OnClickListener OnDeleteClick) {
    this.onActivateClick = OnDeleteClick;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }

    notifyPropertyChanged(90);
    super.requestRebind();
  }
  @Override
  public void setOnInfoClick(View.OnClickListener OnInfoClick) {
    this.onDeleteClick = OnInfoClick;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }

    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setOnFabClick(View.OnClickListener OnFabClick) {
    this.onInfoClick = OnFabClick;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }

    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock means a bit a setter raises after this point triggers another pass
    // instead of being lost. Bits 0x800 and above are set only on this local copy.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener onFabClick = this.onFabClick;
    LiveData<String> titleText = this.titleText;
    LiveData<String> subtitleText = this.subtitleText;
    LiveData<Boolean> switchEnabledState = this.switchEnabledState;
    LiveData<Boolean> activateEnabledState = this.activateEnabledState;
    View.OnClickListener onActivateClick = this.onActivateClick;
    Boolean switchState = this.switchState;
    View.OnClickListener onDeleteClick = this.onDeleteClick;
    View.OnClickListener onInfoClick = this.onInfoClick;
    LiveData<Boolean> fabVisibleState = this.fabVisibleState;

    // Mask 0x401 means the title bit or a full rebind. A missing title LiveData yields null text.
    String keyName = (dirtyFlags & 0x401L) != 0 && titleText != null ? titleText.getValue() : null;
    // For example, a subtitle value ABC becomes the text EVCO-ID: ABC.
    String evcoIdText = (dirtyFlags & 0x402L) != 0
        ? "EVCO-ID: " + (subtitleText != null ? subtitleText.getValue() : null)
        : null;

    long switchEnabledFlags = dirtyFlags & 0x404L;
    Boolean switchEnabledValue;
    int iconCardVisibility;
    if (switchEnabledFlags != 0) {
      if (switchEnabledState != null) {
        switchEnabledValue = switchEnabledState.getValue();
      } else {
        switchEnabledValue = null;
      }
      // safeUnbox turns a missing LiveData or a null value into false, so iconCard stays GONE
      // until slot 2 holds true.
      boolean switchEnabled = ViewDataBinding.safeUnbox(switchEnabledValue);
      if (switchEnabledFlags != 0) {
        if (switchEnabled) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      iconCardVisibility = switchEnabled ? View.VISIBLE : View.GONE;
    } else {
      // These placeholders are never applied, because each view write below is guarded by the same
      // mask that skipped this branch; the same holds for the other else branches.
      iconCardVisibility = 0;
      switchEnabledValue = null;
    }

    long activateEnabledFlags = dirtyFlags & 0x408L;
    boolean activateEnabled;
    int keyContainerVisibility;
    if (activateEnabledFlags != 0) {
      // Slot 3's value both shows or hides keyContainer and enables the switch. A null value
      // counts as false, which gives GONE and a disabled switch.
      activateEnabled = ViewDataBinding.safeUnbox(activateEnabledState != null ? activateEnabledState.getValue() : null);
      if (activateEnabledFlags != 0) {
        dirtyFlags |= activateEnabled ? 0x400000L : 0x200000L;
      }
      keyContainerVisibility = activateEnabled ? View.VISIBLE : View.GONE;
    } else {
      keyContainerVisibility = 0;
      activateEnabled = false;
    }

    long switchStateFlags = dirtyFlags & 0x480L;
    String lockStatus;
    int lockStatusTextVisibility;
    boolean locked;
    if (switchStateFlags != 0) {
      // A null switchState counts as unlocked. That gives the unlocked string, a visible
      // lockStatusText and an unchecked switch, while true hides lockStatusText and checks the
      // switch.
      locked = ViewDataBinding.safeUnbox(switchState);
      if (switchStateFlags != 0) {
        if (locked) {
          dirtyFlags |= 0x40000L | 0x1000000L;
        } else {
          dirtyFlags |= 0x20000L | 0x800000L;
        }
      }
      lockStatusTextVisibility = locked ? View.GONE : View.VISIBLE;
      if (locked) {
        lockStatus = lockStatusLabel.getResources().getString(R.string.label_key_is_locked);
      } else {
        lockStatus = lockStatusLabel.getResources().getString(R.string.label_key_is_unlocked);
      }
    } else {
      lockStatus = null;
      locked = false;
      lockStatusTextVisibility = 0;
    }

    boolean fabHidden;
    int statusCardVisibility;
    // Runs when slot 2, slot 4 or the full-rebind bit is dirty, because the status icon depends on
    // both values.
    if ((dirtyFlags & 0x414L) != 0) {
      boolean fabVisible = ViewDataBinding.safeUnbox(fabVisibleState != null ? fabVisibleState.getValue() : null);
      if ((dirtyFlags & 0x410L) != 0) {
        dirtyFlags |= fabVisible ? 0x10000L : 0x8000L;
      }
      // statusCard is written only under mask 0x410, so when only slot 2 changed, the VISIBLE
      // computed here is not applied.
      statusCardVisibility = (dirtyFlags & 0x410L) != 0 && !fabVisible ? View.GONE : View.VISIBLE;
      fabHidden = !fabVisible;
      if ((dirtyFlags & 0x414L) != 0) {
        // Bit 0x1000 on the local copy carries fabHidden to the next block, which reads slot 2
        // only when the slot 4 value is false.
        if (fabHidden) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      statusCardVisibility = 0;
      fabHidden = false;
    }

    boolean statusOk;
    if ((dirtyFlags & 0x1000L) != 0) {
      // With no slot 2 LiveData this falls back to switchEnabledValue, which is null in that case,
      // so the flag unboxes to false.
      boolean switchEnabled = ViewDataBinding.safeUnbox(switchEnabledState != null ? switchEnabledState.getValue() : switchEnabledValue);
      if ((dirtyFlags & 0x404L) != 0) {
        if (switchEnabled) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      statusOk = !switchEnabled;
    } else {
      statusOk = false;
    }

    // The status icon shows OK only while both the fab and the switch flag are false.
    long statusFlags = dirtyFlags & 0x414L;
    int statusColor;
    Drawable statusIcon;
    if (statusFlags != 0) {
      // Example: slot 4 holds null and slot 2 holds false. Then fabVisible is false, fabHidden is
      // true, statusOk is true, and the check icon is drawn in colorStatusOK. If slot 2 holds true
      // instead, the warning icon is drawn in colorStatusError.
      if (!fabHidden) {
        statusOk = false;
      }
      if (statusFlags != 0) {
        if (statusOk) {
          dirtyFlags |= 0x100000L | 0x4000000L;
        } else {
          dirtyFlags |= 0x80000L | 0x2000000L;
        }
      }
      // The color is read through imageView's resources and applied below as its tint.
      statusColor = ViewDataBinding.getColorFromResource(this.imageView,
          statusOk ? R.color.colorStatusOK : R.color.colorStatusError);
      if (statusOk) {
        statusIcon = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_check_circle_24dp);
      } else {
        statusIcon = AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_warning);
      }
    } else {
      statusIcon = null;
      statusColor = 0;
    }

    if ((dirtyFlags & 0x600L) != 0) {
      this.fab.setOnClickListener(onInfoClick);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      this.activateButton.setOnClickListener(onDeleteClick);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      this.secondaryFab.setOnClickListener(onActivateClick);
    }
    if ((dirtyFlags & 0x414L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.imageView, statusIcon);
      // setImageTintList exists only from API 21, so older devices get the icon without the status
      // tint.
      if (getBuildSdkInt() >= 21) {
        this.imageView.setImageTintList(Converters.convertColorToColorStateList(statusColor));
      }
    }
    if ((dirtyFlags & 0x402L) != 0) {
      TextViewBindingAdapter.setText(this.evcoIdInput, evcoIdText);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      this.statusCard.setVisibility(statusCardVisibility);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      this.actionButton.setOnClickListener(onFabClick);
    }
    if ((dirtyFlags & 0x401L) != 0) {
      TextViewBindingAdapter.setText(this.keyNameInput, keyName);
    }
    // Only the full-rebind bit installs the watcher, so it is attached once after each
    // invalidateAll rather than on every title change.
    if ((dirtyFlags & 0x400L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.keyNameInput, null, null, null, passwordWatcher);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      this.keyContainer.setVisibility(keyContainerVisibility);
      this.switchView.setEnabled(activateEnabled);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      TextViewBindingAdapter.setText(this.lockStatusLabel, lockStatus);
      this.lockStatusText.setVisibility(lockStatusTextVisibility);
      CompoundButtonBindingAdapter.setChecked(this.switchView, locked);
    }
    if ((dirtyFlags & 0x404L) != 0) {
      this.iconCard.setVisibility(iconCardVisibility);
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
      // 0x400 appears in every mask in executeBindings, so the next pass rewrites all views from
      // the current fields.
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  private KeyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes five, the count of observed LiveData slots that onFieldChange expects. It also passes
    // the views at slots 11, 13, 9, 2, 16, 15, 5 and 14 in the superclass's parameter order.
    super(bindingComponent, root, 5, (FloatingActionButton) bindings[11], (MaterialButton) bindings[13],
        (FloatingActionButton) bindings[9], (ImageView) bindings[2], (ImageView) bindings[16],
        (ImageView) bindings[15], (SwitchMaterial) bindings[5], (TextInputLayout) bindings[14]);
    this.fab.setTag(null);
    this.activateButton.setTag(null);
    this.secondaryFab.setTag(null);
    this.imageView.setTag(null);
    this.containerLayout = (FlexboxLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.evcoIdInput = (TextInputEditText) bindings[1];
    this.evcoIdInput.setTag(null);
    this.statusCard = (MaterialCardView) bindings[10];
    this.statusCard.setTag(null);
    this.actionButton = (MaterialButton) bindings[12];
    this.actionButton.setTag(null);
    this.keyNameInput = (TextInputEditText) bindings[3];
    this.keyNameInput.setTag(null);
    this.keyContainer = (FlexboxLayout) bindings[4];
    this.keyContainer.setTag(null);
    this.lockStatusLabel = (TextView) bindings[6];
    this.lockStatusLabel.setTag(null);
    this.lockStatusText = (TextView) bindings[7];
    this.lockStatusText.setTag(null);
    this.iconCard = (MaterialCardView) bindings[8];
    this.iconCard.setTag(null);
    this.switchView.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is set, so the first pass finds all views. It raises 0x400
    // and schedules that pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
