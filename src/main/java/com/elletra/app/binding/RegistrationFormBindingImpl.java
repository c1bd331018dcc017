/*
 * Binds the email sign-up form. Two MutableLiveData<Boolean> values are bound both ways to two
 * checkboxes, the loading LiveData together with the email value decides whether an icon is shown,
 * and the sign-up button forwards clicks to the fragment's attemptSignUp. Each setter registers or
 * stores its value, sets one dirty bit and requests a rebind, and LiveData changes come back
 * through onFieldChange as the same bits. executeBindings reads each needed value, derives the
 * check states and icon visibility, and applies only the parts whose bits are set. Bit 0x10, set
 * by the constructor, also installs the click and checkbox listeners.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

 public class RegistrationFormBindingImpl extends EmailSignupBinding implements com.elletra.app.ui.callback.ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by their layout id, with the array slot each one fills: slots 5 to 15 of 16. The
     * progress bar id comes from a library's resources and the others from the app's resources.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.adyen.threeds2.R.id.progressBar, 5);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputContainerEmail, 6);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputEmail, 7);
        sViewsWithIds.put(com.xitaso.elletra.R.id.containerPassword, 8);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputContainerPassword, 9);
        sViewsWithIds.put(com.xitaso.elletra.R.id.inputPassword, 10);
        sViewsWithIds.put(com.xitaso.elletra.R.id.ruleSymbol, 11);
        sViewsWithIds.put(com.xitaso.elletra.R.id.ruleNumber, 12);
        sViewsWithIds.put(com.xitaso.elletra.R.id.ruleLetter, 13);
        sViewsWithIds.put(com.xitaso.elletra.R.id.ruleCharacters, 14);
        sViewsWithIds.put(com.xitaso.elletra.R.id.tvTOUPPTerms, 15);
    }

    private final com.google.android.flexbox.FlexboxLayout flexContainer;

    /**
     * Writes the user's check state of masterCheckBox back into emailValidLive, forming the
     * reverse half of the two-way binding whose forward half is setChecked in executeBindings.
     * With no LiveData set, a click changes nothing in the model.
     */
    private InverseBindingListener masterCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean value = masterCheckBox.isChecked();

            androidx.lifecycle.MutableLiveData<java.lang.Boolean> emailValidLive = RegistrationFormBindingImpl.this.emailValidLive;
            boolean emailValidLiveJavaLangObjectNull = false;
            if (emailValidLive != null) {
                emailValidLiveJavaLangObjectNull = true;
            }
            if (emailValidLiveJavaLangObjectNull) {
                // setValue reaches the registered observer, which sets bit 0x1 and leads back to
                // setChecked with the same value. The adapter changes the check state only when it
                // differs, so the loop stops there.
                emailValidLive.setValue(value);
            }
        }
    };
    /**
     * Same as masterCheckListener, but for termsCheckBox and passwordValidLive, which the forward
     * binding under mask 0x14 keeps in step.
     */
    private InverseBindingListener termsCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean value = termsCheckBox.isChecked();

            androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordValidLive = RegistrationFormBindingImpl.this.passwordValidLive;
            boolean passwordValidLiveJavaLangObjectNull = false;
            if (passwordValidLive != null) {
                passwordValidLiveJavaLangObjectNull = true;
            }
            if (passwordValidLiveJavaLangObjectNull) {
                passwordValidLive.setValue(value);
            }
        }
    };
    private final com.google.android.material.checkbox.MaterialCheckBox masterCheckBox;
    private final android.widget.ImageView iconView;
    private final com.google.android.material.checkbox.MaterialCheckBox termsCheckBox;
    /**
     * Built once in the constructor and attached to buttonSignUp during the full rebind.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 emailValid, 0x2 loading, 0x4 passwordValid, 0x8 fragment. Bits from 0x20 to 0x100
     * are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public RegistrationFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RegistrationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observer slot each to emailValid (0), loading (1) and
        // passwordValid (2).
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (com.elletra.utils.android.view.rule.BooleanValidationView) bindings[14]
            , (com.elletra.utils.android.view.rule.BooleanValidationView) bindings[13]
            , (com.elletra.utils.android.view.rule.BooleanValidationView) bindings[12]
            , (com.elletra.utils.android.view.rule.BooleanValidationView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.buttonSignUp.setTag(null);
        this.flexContainer = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.flexContainer.setTag(null);
        this.masterCheckBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[1];
        this.masterCheckBox.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.termsCheckBox = (com.google.android.material.checkbox.MaterialCheckBox) bindings[3];
        this.termsCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.elletra.app.ui.callback.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setFragment(@Nullable com.elletra.app.feature.authentication.signup.EmailSignUpFragment Fragment) {
        // Stored as viewModelState and read only when the button is clicked. Bit 0x8 is in no mask
        // of executeBindings, so setting it updates no view, and a fragment set late still serves
        // the next click.
        this.viewModelState = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setPasswordValid(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordValid) {
        // Registering places the new LiveData in observer slot 2, replacing any earlier one, so
        // its later value changes come back through onFieldChange as bit 0x4.
        updateLiveDataRegistration(2, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) passwordValid);
        this.passwordValidLive = passwordValid;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setEmailValid(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> emailValid) {
        // Uses slot 0, and its later changes come back as bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) emailValid);
        this.emailValidLive = emailValid;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> isLoading) {
        // Uses slot 1. A read-only LiveData is enough here, because this binding only reads it for
        // the icon and never writes it back.
        updateLiveDataRegistration(1, isLoading);
        this.isLoadingLive = isLoading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Position and view are not read, so every callback runs attemptSignUp on the fragment if one
     * has been set and does nothing otherwise.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.elletra.app.feature.authentication.signup.EmailSignUpFragment fragment = viewModelState;
        boolean fragmentJavaLangObjectNull = false;
        if ((fragment) != null) {
            fragmentJavaLangObjectNull = true;
        }
        if (fragmentJavaLangObjectNull) {
            fragment.attemptSignUp();
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets its
        // bit again and causes another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> emailValidLive = this.emailValidLive;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingLive = this.isLoadingLive;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordValidLive = this.passwordValidLive;
        java.lang.Boolean emailValidLiveJavaLangObjectNull = null;
        int iconViewVISIBLEIconViewGONE = 0;
        boolean emailValidLiveValue = false;
        boolean isLoadingLiveValue = false;
        boolean passwordValidLiveValue = false;
        // read !safeUnbox(emailValidLive.getValue())
        boolean emailValidLiveValue1 = false;

        // 0x11 means the email value changed or a full rebind is due. A null LiveData or a null
        // value unboxes to false.
        if ((dirtyFlags & 0x11L) != 0) {
                if (emailValidLive != null) {
                    // read emailValidLive.getValue()
                    emailValidLiveJavaLangObjectNull = emailValidLive.getValue();
                }
                // read safeUnbox(emailValidLive.getValue())
                emailValidLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(emailValidLiveJavaLangObjectNull);
        }
        // 0x13 covers both inputs of the icon, email and loading, plus the full-rebind bit. Local
        // bit 0x40 records that loading is true for the following steps.
        if ((dirtyFlags & 0x13L) != 0) {
                // read safeUnbox(isLoadingLive.getValue())
                isLoadingLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingLive != null ? isLoadingLive.getValue() : null);
            if((dirtyFlags & 0x13L) != 0) {
                if(isLoadingLiveValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(passwordValidLive.getValue())
                passwordValidLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(passwordValidLive != null ? passwordValidLive.getValue() : null);
        }
        // Runs only when loading is true. It reads emailValid again because, under flags 0x2
        // alone, the 0x11 block above was skipped and emailValidLiveValue would still be false.
        if ((dirtyFlags & 0x40L) != 0) {
                // read safeUnbox(emailValidLive.getValue())
                emailValidLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(emailValidLive != null ? emailValidLive.getValue() : emailValidLiveJavaLangObjectNull);
            // read !safeUnbox(emailValidLive.getValue())
            emailValidLiveValue1 = !emailValidLiveValue;
        }
        // Example: loading true and emailValid false give a true flag, and the icon keeps
        // visibility 0, which is View.VISIBLE. Loading false or emailValid true gives GONE.
        if ((dirtyFlags & 0x13L) != 0) {
            // the icon shows only while loading and emailValidLive is false
            if (!isLoadingLiveValue) {
                emailValidLiveValue1 = false;
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(emailValidLiveValue1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (!emailValidLiveValue1) {
                iconViewVISIBLEIconViewGONE = android.view.View.GONE;
            }
        }
        // The same listener objects are reused, so they are attached only on a full rebind. The
        // null argument means no extra checked-change listener is set, while the inverse listeners
        // write user changes back.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonSignUp.setOnClickListener(clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.masterCheckBox, null, masterCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Forward half of the two-way binding. This block and the one for termsCheckBox run
            // only on their own bit or on a full rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.masterCheckBox, emailValidLiveValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.iconView.setVisibility(iconViewVISIBLEIconViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, passwordValidLiveValue);
        }
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The slots match the setters' registrations: 0 emailValid, 1 loading, 2
            // passwordValid.
            switch (localFieldId) {
                case 0 :
                    return onChangeMasterChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
                case 1 :
                    return onChangeRulesData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                case 2 :
                    return onChangeTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeMasterChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> emailValidLive, int fieldId) {
            // Only fieldId 0 sets the bit. Other ids return false and cause no rebind.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeRulesData(androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingLive, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> passwordValidLive, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

    /**
     * A value of the wrong type fails in the cast, and an unknown id returns false without any
     * change.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids that the setters notify.
        if (27 == variableId) {
            setFragment((com.elletra.app.feature.authentication.signup.EmailSignUpFragment) variable);
        } else if (40 == variableId) {
            setPasswordValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        } else if (41 == variableId) {
            setEmailValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        } else if (127 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
