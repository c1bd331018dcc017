/*
 * Binds a MaterialCardView root that includes the item_charging_station layout and hands all
 * binding work to the included StationDetailsBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to that child. This class binds no views
 * of its own; its single bit only records that a pass is due.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class ItemChargingStationCardwrappedBindingImpl extends ItemChargingStationCardwrappedBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // IncludedLayouts(2) sizes the table for 2 binding slots. setIncludes(0, ...) states that
        // the view in slot 0 contains item_charging_station, whose binding is placed in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0
                , new String[] {"item_charging_station"}
                , new int[] {1}
                , new int[] {R.layout.item_charging_station});
        viewsWithIds = null;
    }

    private final MaterialCardView cardView;
    private long dirtyFlags;

    public ItemChargingStationCardwrappedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemChargingStationCardwrappedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives slot 0 to the nested binding, which onFieldChange watches.
        super(bindingComponent, root, 1
                , (StationDetailsBinding) bindings[1]
        );
        dirtyFlags = -1L;
        setContainedBinding(this.chargingStationContainer);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding has dirty bits or the included one does. The local
            // check stays inside the lock, while the child's check runs outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if(chargingStationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind the included layout fully, not
        // just this card.
        chargingStationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStationItem((StationDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStationItem(StationDetailsBinding StationItem, int fieldId) {
        // Only fieldId 0 from slot 0 sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so both bindings follow one lifecycle.
        chargingStationContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No views of the card itself are bound. The pass only runs any pending bindings of the
        // included layout.
        ViewDataBinding.executeBindingsOn(chargingStationContainer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
