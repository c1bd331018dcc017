/*
 * Binds the password-change layout: a ScrollView root holding three password input fields with
 * their containers, a progress bar and four rule views. The public constructor maps the view tree
 * into a 13-slot array, and the private one casts each slot to its view type, passes the views to
 * FragmentPasswordEditionBinding and marks the binding dirty. No variables or observed fields
 * exist, so executeBindings only clears the dirty flags.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elletra.utils.android.view.rule.BooleanValidationView;
import com.xitaso.elletra.R;

public class PasswordChangeBinding extends FragmentPasswordEditionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerRules, 1);
        // The progress bar id is looked up through the com.adyen.threeds2 R class instead of the
        // app's R.
        sViewsWithIds.put(com.adyen.threeds2.R.id.progressBar, 2);
        sViewsWithIds.put(R.id.inputContainerPasswordCurrent, 3);
        sViewsWithIds.put(R.id.inputPasswordCurrent, 4);
        sViewsWithIds.put(R.id.inputContainerPasswordNew, 5);
        sViewsWithIds.put(R.id.inputPasswordNew, 6);
        sViewsWithIds.put(R.id.inputContainerPasswordRepeat, 7);
        sViewsWithIds.put(R.id.inputPasswordRepeat, 8);
        sViewsWithIds.put(R.id.ruleSymbol, 9);
        sViewsWithIds.put(R.id.ruleNumber, 10);
        sViewsWithIds.put(R.id.ruleLetter, 11);
        sViewsWithIds.put(R.id.ruleCharacters, 12);
    }

    private long mDirtyFlags = -1L;

    private final ScrollView mboundView0;

    public PasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: inputs come before their edit texts,
        // and the rule views are passed from slot 12 down to slot 9, so ruleCharacters comes first
        // and ruleSymbol last.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[1], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (ContentLoadingProgressBar) bindings[2], (BooleanValidationView) bindings[12], (BooleanValidationView) bindings[11], (BooleanValidationView) bindings[10], (BooleanValidationView) bindings[9]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's tag after the view tree has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty flag and schedules a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No binding expressions exist, so execution only resets the dirty state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero local fields, so there is nothing
        // to observe.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, which tells the caller that the layout has no such variable.
    return false;
  }
}
