/*
 * Concrete binding of the scanner layout. It finds the root FrameLayout and the barcode view
 * through mapBindings. It has no variables and no observed fields, so setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flag. The
 * constructor ends with invalidateAll, which schedules a first binding pass.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xitaso.elletra.R;

/**
 * The scanner's binding, which the screens' mapper creates; it has no variables.
 */
public class ConnectorCameraScannerFragmentBindingImpl extends ConnectorCameraScannerFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The barcode view's id maps to slot 1 and the root takes slot 0, so the bindings array
        // has 2 entries.
        viewsWithIds.put(R.id.barcodeView, 1);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set, and invalidateAll sets it to 1. Either way hasPendingBindings
     * reports true until executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ConnectorCameraScannerFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ConnectorCameraScannerFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (DecoratedBarcodeView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the binding marker that mapBindings reads; setRootTag
        // then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
