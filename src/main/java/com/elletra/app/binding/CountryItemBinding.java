/*
 * Binds a country row layout, a LinearLayout holding a flag image and a name text, to the fields
 * of ItemCountryBinding. mapBindings fills a three-slot array from the viewIds table, and the
 * private constructor casts slot 1 to the image and slot 2 to the text. Since the row has no
 * variables or observed fields, invalidateAll and executeBindings only raise and clear a single
 * dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class CountryItemBinding extends ItemCountryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    public CountryItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 3 covers the root in slot 0 and the two ids mapped to slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private CountryItemBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // Slot 1 must hold the flag image and slot 2 the name text, as viewIds sets them up, or
        // the casts fail.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Replaced at once by the bit 1 that invalidateAll sets.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
            this.dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is raised, so the pending rebind sees it.
        this.requestRebind();
    }

    static {
        // No included layouts; the table gives the slot numbers used by the casts.
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.ivCountryFlag, 1);
        CountryItemBinding.viewIds.put(R.id.tvCountryName, 2);
    }
}
