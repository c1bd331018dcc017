/*
 * Binds the connector detail item layout, which declares no variables, so a binding pass only
 * clears a pending flag. The public constructor has mapBindings collect six views, with the card
 * root at slot 0 and each id from the static table at its listed slot. The private constructor
 * then hands slots 1 to 5 to the parent and keeps the root itself.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elletra.app.feature.connector.widget.TariffView;
import com.xitaso.elletra.R;

public class ConnectorItemBinding extends ItemConnectorDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sConnectorIncludes;
    private static final SparseIntArray sConnectorViewIds;
    private final MaterialCardView rootCard;
    private long dirtyFlags;

    static {
        sConnectorIncludes = null;
        // Each id maps to the slot it fills in the array that mapBindings returns. Slot 0 is
        // reserved for the root, so the array size passed below is one more than the highest slot,
        // 5.
        sConnectorViewIds = new SparseIntArray();
        sConnectorViewIds.put(R.id.tvConnectorName, 1);
        sConnectorViewIds.put(R.id.ivConnectorPicture, 2);
        sConnectorViewIds.put(R.id.tvConnectorSpeed, 3);
        sConnectorViewIds.put(R.id.tariffView, 4);
        sConnectorViewIds.put(R.id.tvConnectorEvcoId, 5);
    }

    public ConnectorItemBinding(final DataBindingComponent component, final View bindingRoot) {
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 6, ConnectorItemBinding.sConnectorIncludes, ConnectorItemBinding.sConnectorViewIds));
    }

    private ConnectorItemBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The parent takes the views in its own parameter order, not in slot order, so each cast
        // here must agree with the table above.
        super(component, root, 0, (ImageView) bindings[2], (TariffView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        // All bits are set so the binding counts as pending until invalidateAll overwrites the
        // flags with 1.
        this.dirtyFlags = -1L;
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only marks the work done, and
            // hasPendingBindings reports false until invalidateAll runs again.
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
            // One bit is enough because there are no variables or observed fields, and
            // requestRebind schedules executeBindings to clear it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables.
        return false;
    }
}
