/*
 * Binds a login form by applying two click listeners, held in fields inherited from
 * EmailLoginBinding, to the password-reset and login buttons. Each setter stores its listener,
 * sets one dirty bit, notifies its property id and requests a rebind; executeBindings takes the
 * bits under the lock and reapplies only the listener whose bit, or the full-invalidation bit 0x4,
 * is set. The input containers, inputs and progress bar are only handed to the superclass and take
 * part in no expression.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.threeds2.R;

public class LoginFormBinding extends EmailLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // progressBar's id comes from the R class imported at the top while the other four are
        // fully qualified; each slot number must match a bindings[] index in the private
        // constructor.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputContainerEmail, 4);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputEmail, 5);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputContainerPassword, 6);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputPassword, 7);
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout rootLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton passwordResetButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton loginButton;

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the buttons, 3 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            );
        this.rootLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordResetButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.passwordResetButton.setTag(null);
        this.loginButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.loginButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both masks in executeBindings, so the first pass applies
                // both listeners, as null if neither setter has run yet.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 87 and 89 are the property ids the setters notify; any other id returns false and
        // changes nothing, and a value that is not an OnClickListener throws ClassCastException at
        // the cast.
        if (87 == variableId) {
            setLoginClickListener((android.view.View.OnClickListener) variable);
        } else if (89 == variableId) {
            setForgotPasswordClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginClickListener(@Nullable android.view.View.OnClickListener LoginClickListener) {
        this.loginClickHandler = LoginClickListener;
        synchronized(this) {
            // Bit 0x2 reruns only the loginButton block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setForgotPasswordClickListener(@Nullable android.view.View.OnClickListener ForgotPasswordClickListener) {
        this.forgotPasswordClickHandler = ForgotPasswordClickListener;
        synchronized(this) {
            // Bit 0x1 reruns only the passwordResetButton block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a setter called during this pass leaves a
            // fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Both listeners are read into locals so this pass works on one value each, even if a
        // setter replaces a field meanwhile.
        android.view.View.OnClickListener forgotPasswordClickHandler = this.forgotPasswordClickHandler;
        android.view.View.OnClickListener loginClickHandler = this.loginClickHandler;
        // The mask 0x5 = forgotPassword bit 0x1 + invalidate bit 0x4; passwordResetButton receives
        // forgotPasswordClickHandler.
        if ((dirtyFlags & 0x5L) != 0) {

            this.passwordResetButton.setOnClickListener(forgotPasswordClickHandler);
        }
        // The mask 0x6 = login bit 0x2 + invalidate bit 0x4; loginButton receives
        // loginClickHandler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loginButton.setOnClickListener(loginClickHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPasswordClickListener
        flag 1 (0x2L): loginClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
