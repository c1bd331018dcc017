/*
 * Binds a station list item layout that declares no variables, so a binding pass only clears its
 * pending flag. mapBindings fills seven slots, with the LinearLayout root at 0 and the ids from
 * the static table at 1 to 6. The private constructor passes the chip, the images, the
 * RecyclerView and the texts to the parent in the parent's own order and keeps the root itself.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.xitaso.elletra.R;

public class StationItemBinding extends ItemStationConnectorsBinding {
    private static final ViewDataBinding.IncludedLayouts sStationItemIncludes;
    private static final SparseIntArray sStationItemViewIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sStationItemIncludes = null;
        // These slot numbers index the array read in the private constructor, so changing one
        // means changing the casts there and the array size of 7.
        sStationItemViewIds = new SparseIntArray();
        sStationItemViewIds.put(R.id.ivStatus, 1);
        sStationItemViewIds.put(R.id.tvPrimaryText, 2);
        sStationItemViewIds.put(R.id.chipDistance, 3);
        sStationItemViewIds.put(R.id.tvSecondaryText, 4);
        sStationItemViewIds.put(R.id.ivCompany, 5);
        sStationItemViewIds.put(R.id.rvConnectorsDetails, 6);
    }

    public StationItemBinding(final DataBindingComponent component, final View bindingRoot) {
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 7, StationItemBinding.sStationItemIncludes, StationItemBinding.sStationItemViewIds));
    }

    private StationItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The casts must match both the slot table and the parent's parameter order, which differs
        // from slot order.
        super(component, root, 0, (Chip) bindings[3], (ImageView) bindings[5], (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        // All bits are set so the binding counts as pending until invalidateAll stores 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, a pass only clears the flags, and hasPendingBindings then returns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for the whole layout, and requestRebind schedules executeBindings,
            // which clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Returning false reports every variable id as unused by this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
