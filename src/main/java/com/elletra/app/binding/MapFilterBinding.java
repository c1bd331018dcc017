/*
 * Binds a price filter panel with four switches to a PriceFilterViewModel in both directions. Each
 * switch's checked state comes from one of four DistinctLiveData<Boolean> values, registered as
 * local fields 0 to 3, so a change to any of them sets a dirty bit and triggers a rebind. Each
 * switch also carries an inverse listener that writes the user's toggle back into the same
 * LiveData. A Boolean map-exploration flag enables or disables all four switches and shows or
 * hides summaryText. Bit 0x40 is a full refresh and is the only bit that attaches the listeners.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elletra.app.feature.map.filter.category.price.PriceFilterViewModel;
import com.elletra.app.livedata.DistinctLiveData;
import com.xitaso.elletra.R;

public class MapFilterBinding extends PriceFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to slots 6 to 10; slots 0 to 5 are filled from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerFilterPrice, 6);
        sViewsWithIds.put(R.id.textView1, 7);
        sViewsWithIds.put(R.id.containerSwitchPricePerKWh, 8);
        sViewsWithIds.put(R.id.containerSwitchPerMinute, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    private final FrameLayout rootLayout;
    private final SwitchMaterial priceSwitch;
    private final SwitchMaterial pricePerMinuteSwitch;
    // listeners
    private InverseBindingListener priceSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.kwhCondition
            boolean priceSwitchIsChecked = priceSwitch.isChecked();
            // viewModel
            PriceFilterViewModel viewModel = MapFilterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getKwhCondition()
            DistinctLiveData<Boolean> viewModelKwhCondition = null;
            // viewModel.getKwhCondition() != null
            boolean viewModelKwhConditionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKwhCondition = viewModel.getKwhCondition();

                viewModelKwhConditionJavaLangObjectNull = (viewModelKwhCondition) != (null);
                if (viewModelKwhConditionJavaLangObjectNull) {

                    viewModelKwhCondition.setValue(priceSwitchIsChecked);
                }
            }
        }
    };
    /**
     * Writes the state of pricePerMinuteSwitch into freeCondition, which also drives that switch.
     */
    private InverseBindingListener pricePerMinuteSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.freeCondition
            boolean pricePerMinuteSwitchIsChecked = pricePerMinuteSwitch.isChecked();
            // viewModel
            PriceFilterViewModel viewModel = MapFilterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFreeCondition()
            DistinctLiveData<Boolean> viewModelFreeCondition = null;
            // viewModel.getFreeCondition() != null
            boolean viewModelFreeConditionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFreeCondition = viewModel.getFreeCondition();

                viewModelFreeConditionJavaLangObjectNull = (viewModelFreeCondition) != (null);
                if (viewModelFreeConditionJavaLangObjectNull) {

                    viewModelFreeCondition.setValue(pricePerMinuteSwitchIsChecked);
                }
            }
        }
    };
    /**
     * Writes the state of filterSwitchOne into timeCondition, the value executeBindings reads for
     * it.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.timeCondition
            boolean filterSwitchOneIsChecked = filterSwitchOne.isChecked();
            // viewModel
            PriceFilterViewModel viewModel = MapFilterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTimeCondition()
            DistinctLiveData<Boolean> viewModelTimeCondition = null;
            // viewModel.getTimeCondition() != null
            boolean viewModelTimeConditionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTimeCondition = viewModel.getTimeCondition();

                viewModelTimeConditionJavaLangObjectNull = (viewModelTimeCondition) != (null);
                if (viewModelTimeConditionJavaLangObjectNull) {

                    viewModelTimeCondition.setValue(filterSwitchOneIsChecked);
                }
            }
        }
    };
    /**
     * Writes the state of filterSwitchTwo into fixedCondition, the value executeBindings reads for
     * it.
     */
    private InverseBindingListener switchListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fixedCondition
            boolean filterSwitchTwoIsChecked = filterSwitchTwo.isChecked();
            // viewModel
            PriceFilterViewModel viewModel = MapFilterBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFixedCondition()
            DistinctLiveData<Boolean> viewModelFixedCondition = null;
            // viewModel.getFixedCondition() != null
            boolean viewModelFixedConditionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFixedCondition = viewModel.getFixedCondition();

                viewModelFixedConditionJavaLangObjectNull = (viewModelFixedCondition) != (null);
                if (viewModelFixedConditionJavaLangObjectNull) {

                    viewModelFixedCondition.setValue(filterSwitchTwoIsChecked);
                }
            }
        }
    };

    public MapFilterBinding(DataBindingComponent component, View root) {
        // Eleven slots: the root, the tag-mapped views and the five id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    private MapFilterBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Reserves four local fields for the four LiveData values observed in executeBindings.
        super(component, root, 4
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (Guideline) bindings[10]
            , (SwitchMaterial) bindings[5]
            , (SwitchMaterial) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.priceSwitch = (SwitchMaterial) bindings[2];
        this.priceSwitch.setTag(null);
        this.pricePerMinuteSwitch = (SwitchMaterial) bindings[3];
        this.pricePerMinuteSwitch.setTag(null);
        // These three views are inherited fields, not declared in this class; they are untagged
        // here like the local ones.
        this.filterSwitchOne.setTag(null);
        this.filterSwitchTwo.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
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
                // Only bit 0x40 is set, but the LiveData masks (0x61, 0x62, 0x64, 0x68), the flag
                // mask 0x50 and the listener mask all include it. One pass therefore rebinds
                // everything and attaches the listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 and 155 are the ids the two setters notify. A value of the wrong type makes the cast
        // throw ClassCastException, while null passes through.
        if (35 == variableId) {
            setMapExploration((Boolean) variable);
        } else if (155 == variableId) {
            setViewModel((PriceFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 fixed, 1 free, 2
        // kwh, 3 time. Each case ORs that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onPriceChanged((DistinctLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondSwitchChanged((DistinctLiveData<Boolean>) object, fieldId);
            case 2 :
                return onFirstSwitchChanged((DistinctLiveData<Boolean>) object, fieldId);
            case 3 :
                return onPerMinuteChanged((DistinctLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPriceChanged(DistinctLiveData<Boolean> viewModelFixedCondition, int fieldId) {
        // Marks bit 0x1, the fixedCondition slot. Returning true tells the base class to schedule
        // a rebind; a fieldId other than 0 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondSwitchChanged(DistinctLiveData<Boolean> viewModelFreeCondition, int fieldId) {
        // Marks bit 0x2, the freeCondition slot, which drives pricePerMinuteSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstSwitchChanged(DistinctLiveData<Boolean> viewModelKwhCondition, int fieldId) {
        // Marks bit 0x4, the kwhCondition slot, which drives priceSwitch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPerMinuteChanged(DistinctLiveData<Boolean> viewModelTimeCondition, int fieldId) {
        // Marks bit 0x8, the timeCondition slot, which drives filterSwitchOne.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMapExploration(Boolean EnabledFlag) {
        // Stored as enabledFlag under bit 0x10.
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PriceFilterViewModel PriceRange) {
        // Bit 0x20 makes executeBindings re-read all four LiveData values from the new view model
        // and move the registrations to them.
        this.viewModel = PriceRange;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are snapshotted and cleared under the lock, so a change arriving during
            // this pass sets its bit again for the next one.
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        PriceFilterViewModel viewModel = this.viewModel;
        // read viewModel.getFixedCondition()
        DistinctLiveData<Boolean> viewModelFixedCondition = null;
        // read viewModel.getFixedCondition().getValue()
        Boolean viewModelFixedConditionValue = null;
        // read ViewDataBinding.safeUnbox(viewModelFixedConditionValue)
        boolean booleanViewModelFixedConditionValue = false;
        // read viewModel.getFreeCondition()
        DistinctLiveData<Boolean> viewModelFreeCondition = null;
        // read viewModel.getFreeCondition().getValue()
        Boolean viewModelFreeConditionValue = null;
        // read ViewDataBinding.safeUnbox(viewModelFreeConditionValue)
        boolean booleanViewModelFreeConditionValue = false;
        // read viewModel.getKwhCondition()
        DistinctLiveData<Boolean> viewModelKwhCondition = null;
        // read viewModel.getKwhCondition().getValue()
        Boolean viewModelKwhConditionValue = null;
        // read ViewDataBinding.safeUnbox(viewModelKwhConditionValue)
        boolean booleanViewModelKwhConditionValue = false;
        // read viewModel.getTimeCondition()
        DistinctLiveData<Boolean> viewModelTimeCondition = null;
        // read viewModel.getTimeCondition().getValue()
        Boolean viewModelTimeConditionValue = null;
        // read ViewDataBinding.safeUnbox(viewModelTimeConditionValue)
        boolean booleanViewModelTimeConditionValue = false;
        // read ViewDataBinding.safeUnbox(!enabledFlag); the switches are only enabled while the flag is off
        boolean booleanEnabledFlagFalse = false;
        // read enabledFlag ? View.VISIBLE : View.GONE
        int enabledFlagViewVISIBLEViewGONE = 0;

        // 0x6f covers any of the four LiveData bits, the view-model bit 0x20 and the refresh bit
        // 0x40.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelFixedCondition = viewModel.getFixedCondition();
                    }
                    // Points slot 0 at the current LiveData. With a null view model this passes
                    // null, which leaves slot 0 without an observer.
                    updateLiveDataRegistration(0, viewModelFixedCondition);


                    if (viewModelFixedCondition != null) {
                        viewModelFixedConditionValue = viewModelFixedCondition.getValue();
                    }

                // A missing view model, a missing LiveData and a null value all unbox to false, so
                // filterSwitchTwo shows unchecked.
                booleanViewModelFixedConditionValue = ViewDataBinding.safeUnbox(viewModelFixedConditionValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelFreeCondition = viewModel.getFreeCondition();
                    }
                    // Slot 1 tracks freeCondition; a change there comes back through
                    // onSecondSwitchChanged as bit 0x2.
                    updateLiveDataRegistration(1, viewModelFreeCondition);


                    if (viewModelFreeCondition != null) {
                        viewModelFreeConditionValue = viewModelFreeCondition.getValue();
                    }

                booleanViewModelFreeConditionValue = ViewDataBinding.safeUnbox(viewModelFreeConditionValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelKwhCondition = viewModel.getKwhCondition();
                    }
                    // Slot 2 tracks kwhCondition; a change there comes back through
                    // onFirstSwitchChanged as bit 0x4.
                    updateLiveDataRegistration(2, viewModelKwhCondition);


                    if (viewModelKwhCondition != null) {
                        viewModelKwhConditionValue = viewModelKwhCondition.getValue();
                    }

                booleanViewModelKwhConditionValue = ViewDataBinding.safeUnbox(viewModelKwhConditionValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelTimeCondition = viewModel.getTimeCondition();
                    }
                    // Slot 3 tracks timeCondition; a change there comes back through
                    // onPerMinuteChanged as bit 0x8.
                    updateLiveDataRegistration(3, viewModelTimeCondition);


                    if (viewModelTimeCondition != null) {
                        viewModelTimeConditionValue = viewModelTimeCondition.getValue();
                    }

                booleanViewModelTimeConditionValue = ViewDataBinding.safeUnbox(viewModelTimeConditionValue);
            }
        }
        // Example: setMapExploration(true) sets 0x10. Since 0x10 & 0x50 is nonzero, summaryText
        // becomes VISIBLE and all four switches are disabled. A null flag behaves as false.
        if ((dirtyFlags & 0x50L) != 0) {

                boolean booleanEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlags & 0x50L) != 0) {
                // These bits go only into the local copy, and no later check in this method reads
                // them.
                if(booleanEnabledFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                enabledFlagViewVISIBLEViewGONE = ((booleanEnabledFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The negation happens before boxing, so a true flag disables the switches and a
                // null flag leaves them enabled.
                booleanEnabledFlagFalse = ViewDataBinding.safeUnbox(!booleanEnabledFlag);
        }

        if ((dirtyFlags & 0x64L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so the write-back from the inverse listener does not loop.
            CompoundButtonBindingAdapter.setChecked(this.priceSwitch, booleanViewModelKwhConditionValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.priceSwitch.setEnabled(booleanEnabledFlagFalse);
            this.pricePerMinuteSwitch.setEnabled(booleanEnabledFlagFalse);
            this.filterSwitchOne.setEnabled(booleanEnabledFlagFalse);
            this.filterSwitchTwo.setEnabled(booleanEnabledFlagFalse);
            this.summaryText.setVisibility(enabledFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh. No plain checked-change listener is set, only the
            // inverse listener that writes back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.priceSwitch, null, priceSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.pricePerMinuteSwitch, null, pricePerMinuteSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.filterSwitchOne, null, switchListener);
            CompoundButtonBindingAdapter.setListeners(this.filterSwitchTwo, null, switchListener2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.pricePerMinuteSwitch, booleanViewModelFreeConditionValue);
        }
        // filterSwitchOne follows timeCondition and filterSwitchTwo follows fixedCondition,
        // matching the slots their inverse listeners write.
        if ((dirtyFlags & 0x68L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterSwitchOne, booleanViewModelTimeConditionValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.filterSwitchTwo, booleanViewModelFixedConditionValue);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fixedCondition
        flag 1 (0x2L): viewModel.freeCondition
        flag 2 (0x4L): viewModel.kwhCondition
        flag 3 (0x8L): viewModel.timeCondition
        flag 4 (0x10L): enabledFlag
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): enabledFlag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): enabledFlag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
