/*
 * Binds the car list layout, a ConstraintLayout root holding a title text, an add button and a
 * recycler list, to the fields of FragmentCarFilterBinding. The public constructor has mapBindings
 * gather the views into a four-slot array, using the static viewIds table for slot numbers, and
 * the private constructor casts each slot into place. The layout has no variables or observed
 * fields, so a rebind only clears the single dirty bit that invalidateAll sets.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public class CarListBinding extends FragmentCarFilterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CarListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 4 covers slot 0 for the root plus the highest index in viewIds, which is 3; a
        // smaller array would leave no slot for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CarListBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // Slot numbers must agree with viewIds: 2 is the add button, 3 the list and 1 the title,
        // and a mismatch fails the cast. The 0 tells the base class that no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        // The -1 never survives, because invalidateAll below replaces it with the single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's tag is cleared first and setRootTag then tags the root with this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return true;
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
        // The rebind is requested after the flag is set and outside the lock, so the scheduled
        // executeBindings finds the bit already raised.
        this.requestRebind();
    }

    static {
        // No included layouts; the id table gives the slot numbers that the private constructor
        // casts.
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.tvTitleCarList, 1);
        CarListBinding.viewIds.put(R.id.fbCarAdd, 2);
        CarListBinding.viewIds.put(R.id.rvCarList, 3);
    }
}
