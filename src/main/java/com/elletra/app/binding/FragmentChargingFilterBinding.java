/*
 * Two-way binding between three switches and the three DistinctLiveData<Boolean> conditions of a
 * ChargingFilterViewModel. setFilter stores the model and marks bit 0x8. executeBindings then
 * fetches each condition from the model and re-registers it as a local LiveData field, so value
 * changes come back through onFieldChange as bits 0x1, 0x2 or 0x4, and it pushes the unboxed value
 * to the matching switch. In the other direction, InverseBindingListeners attached on the
 * full-refresh bit 0x10 read a switch's checked state and write it back into its condition.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elletra.app.feature.map.filter.category.charging.ChargingFilterViewModel;
import com.elletra.app.livedata.DistinctLiveData;
import com.xitaso.elletra.R;

public class FragmentChargingFilterBinding extends FragmentFilterChargingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are views without binding expressions, found by id; slots 0 to 3 are the
     * container and the three switches.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerFilterCharging, 4);
        sViewsWithIds.put(R.id.containerSwitchApp, 5);
        sViewsWithIds.put(R.id.containerSwitchChargingKey, 6);
        sViewsWithIds.put(R.id.containerSwitchAvailable, 7);
        sViewsWithIds.put(R.id.containerChargingSpeedSlider, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.rangeBarMinChargingSpeed, 10);
        sViewsWithIds.put(R.id.textView4, 11);
    }

    /**
     * Writes chargingSwitch's state into getAppCondition. Nothing is written while the model or
     * the condition is null, so a toggle before setFilter is not kept.
     */
    private androidx.databinding.InverseBindingListener appSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appSwitchIsChecked = chargingSwitch.isChecked();
            ChargingFilterViewModel filter = FragmentChargingFilterBinding.this.mFilter;
            if (filter != null) {
                DistinctLiveData<Boolean> filterGetAppCondition = filter.getAppCondition();
                if (filterGetAppCondition != null) {
                    filterGetAppCondition.setValue(appSwitchIsChecked);
                }
            }
        }
    };
    /**
     * Reads appSwitch and writes getKeyCondition, which is the same pairing executeBindings uses
     * when it sets appSwitch from that condition.
     */
    private androidx.databinding.InverseBindingListener keySwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean appSwitchIsChecked = appSwitch.isChecked();
            ChargingFilterViewModel filter = FragmentChargingFilterBinding.this.mFilter;
            if (filter != null) {
                DistinctLiveData<Boolean> filterKeyCondition = filter.getKeyCondition();
                if (filterKeyCondition != null) {
                    filterKeyCondition.setValue(appSwitchIsChecked);
                }
            }
        }
    };
    /**
     * Copies availableSwitch's state into getAvailabilityCondition, with the same null guards.
     */
    private androidx.databinding.InverseBindingListener availableSwitchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean availableSwitchIsChecked = availableSwitch.isChecked();
            ChargingFilterViewModel filter = FragmentChargingFilterBinding.this.mFilter;
            if (filter != null) {
                DistinctLiveData<Boolean> filterAvailabilityCondition = filter.getAvailabilityCondition();
                if (filterAvailabilityCondition != null) {
                    filterAvailabilityCondition.setValue(availableSwitchIsChecked);
                }
            }
        }
    };
    private final FrameLayout containerLayout;
    private final SwitchMaterial chargingSwitch;
    private final SwitchMaterial appSwitch;
    private final SwitchMaterial availableSwitch;

    public FragmentChargingFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array: four views with binding expressions and eight
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentChargingFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local LiveData ids, 0 to 2, one per condition.
        super(bindingComponent, root, 3
                , (FlexboxLayout) bindings[8]
                , (FlexboxLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (RangeBar) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
        );
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.chargingSwitch = (SwitchMaterial) bindings[1];
        this.chargingSwitch.setTag(null);
        this.appSwitch = (SwitchMaterial) bindings[2];
        this.appSwitch.setTag(null);
        this.availableSwitch = (SwitchMaterial) bindings[3];
        this.availableSwitch.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x10, which every mask in executeBindings contains, so the
        // first pass registers all three conditions and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setFilter((ChargingFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAvailable((DistinctLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCharging((DistinctLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeAppSwitch((DistinctLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 falls only inside mask 0x19, so only availableSwitch is refreshed.
     */
    private boolean onChangeAvailable(DistinctLiveData<Boolean> availabilityCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 passes only mask 0x1a, the app condition and chargingSwitch.
     */
    private boolean onChangeCharging(DistinctLiveData<Boolean> appCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 passes only mask 0x1c, the key condition and appSwitch.
     */
    private boolean onChangeAppSwitch(DistinctLiveData<Boolean> keyCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilter(ChargingFilterViewModel Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChargingFilterViewModel filter = this.mFilter;
        boolean availableSwitchChecked;
        boolean keySwitchChecked;
        boolean appSwitchChecked;

        // The outer mask 0x1f covers every bit. Each inner mask is the condition's own bit plus
        // 0x8 (new model) and 0x10 (full refresh). Example: bit 0x2 alone passes only 0x1a, so
        // only the app condition is read and only chargingSwitch is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData availableSwitchCheckedLiveData;
                if (filter != null) {
                    availableSwitchCheckedLiveData = filter.getAvailabilityCondition();
                } else {
                    availableSwitchCheckedLiveData = null;
                }
                updateLiveDataRegistration(0, availableSwitchCheckedLiveData);
                // safeUnbox turns a null LiveData or a null value into false.
                availableSwitchChecked = ViewDataBinding.safeUnbox(availableSwitchCheckedLiveData != null ? (Boolean) availableSwitchCheckedLiveData.getValue() : null);
            } else {
                availableSwitchChecked = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData appSwitchCheckedLiveData;
                if (filter != null) {
                    appSwitchCheckedLiveData = filter.getAppCondition();
                } else {
                    appSwitchCheckedLiveData = null;
                }
                updateLiveDataRegistration(1, appSwitchCheckedLiveData);
                appSwitchChecked = ViewDataBinding.safeUnbox(appSwitchCheckedLiveData != null ? (Boolean) appSwitchCheckedLiveData.getValue() : null);
            } else {
                appSwitchChecked = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData keySwitchCheckedLiveData;
                if (filter != null) {
                    keySwitchCheckedLiveData = filter.getKeyCondition();
                } else {
                    keySwitchCheckedLiveData = null;
                }
                updateLiveDataRegistration(2, keySwitchCheckedLiveData);
                keySwitchChecked = ViewDataBinding.safeUnbox(keySwitchCheckedLiveData != null ? (Boolean) keySwitchCheckedLiveData.getValue() : null);
            } else {
                keySwitchChecked = false;
            }
        } else {
            keySwitchChecked = false;
            availableSwitchChecked = false;
            appSwitchChecked = false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chargingSwitch, appSwitchChecked);
        }
        // The listeners are attached only on the full-refresh bit, once per invalidateAll; rebinds
        // triggered by setters or condition changes leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chargingSwitch, null, appSwitchListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.appSwitch, null, keySwitchListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.availableSwitch, null, availableSwitchListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.appSwitch, keySwitchChecked);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.availableSwitch, availableSwitchChecked);
        }
    }
    // one bit per binding variable that changed since the last executeBindings
    private long dirtyFlags = 0xffffffffffffffffL;
}
