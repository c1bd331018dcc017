/*
 * Binds the phone number form, a ConstraintLayout with a progress bar and two text input fields in
 * their containers, to the fields of FragmentPhoneEditionBinding. mapBindings fills a six-slot
 * array from the viewIds table and the private constructor hands slots 1 to 5 on to the base. The
 * form has no variables or observed fields, so invalidateAll and executeBindings only raise and
 * clear one dirty bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.threeds2.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneIdFormBinding extends FragmentPhoneEditionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public PhoneIdFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 6 covers the root in slot 0 and the five ids mapped to slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private PhoneIdFormBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // Base order is container 2, container 4, input 3, input 5, then the progress bar in slot
        // 1; each cast must match the kind of view registered at that slot.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[5], (ContentLoadingProgressBar) bindings[1]);
        // Overwritten at once by the bit 1 that invalidateAll sets.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the rebind only clears the flag and hasPendingBindings turns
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
            this.dirtyFlags = 1L;
        }
        // Called outside the lock once the bit is set, so the pending rebind finds it.
        this.requestRebind();
    }

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.progressBar, 1);
        PhoneIdFormBinding.viewIds.put(com.xitaso.elletra.R.id.containerInputIDD, 2);
        PhoneIdFormBinding.viewIds.put(com.xitaso.elletra.R.id.inputIDD, 3);
        PhoneIdFormBinding.viewIds.put(com.xitaso.elletra.R.id.containerInputPhoneNumber, 4);
        PhoneIdFormBinding.viewIds.put(com.xitaso.elletra.R.id.inputPhoneNumber, 5);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
