/*
 * Abstract binding base for the fragment_email_signup layout. It exposes the sign-up button, the
 * input fields, a progress bar, four BooleanValidationView rules and a text view as final public
 * fields. It also holds four bound values: loading state, email validity, password validity and an
 * EmailSignUpFragment. Their getters read protected fields, while their setters are left to the
 * concrete subclass. Callers obtain an instance through inflate, which builds the subclass
 * registered for the layout.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elletra.app.feature.authentication.signup.EmailSignUpFragment;
import com.elletra.utils.android.view.rule.BooleanValidationView;
import com.xitaso.elletra.R;

public abstract class EmailSignupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonSignUp;
    @NonNull
    public final LinearLayout containerPassword;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText inputPassword;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final BooleanValidationView emailRule;
    @NonNull
    public final BooleanValidationView lengthRule;
    @NonNull
    public final BooleanValidationView digitRule;
    @NonNull
    public final BooleanValidationView caseRule;
    @NonNull
    public final TextView tvTOUPPTerms;

    /**
     * Returned as is by getLoading.
     */
    protected LiveData<Boolean> isLoadingLive;

    /**
     * MutableLiveData, as the checkboxes write back into them. The setters below take the same type.
     */
    protected androidx.lifecycle.MutableLiveData<Boolean> emailValidLive;
    protected androidx.lifecycle.MutableLiveData<Boolean> passwordValidLive;
    /**
     * Returned as is by getFragment.
     */
    protected EmailSignUpFragment viewModelState;


    /**
     * Parameters are assigned to fields by position, for example formContainer to
     * containerPassword and errorView to tvTOUPPTerms. Subclasses must therefore pass views in
     * this order.
     */
    protected EmailSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, LinearLayout formContainer, TextInputLayout layout, TextInputLayout emailLayout, TextInputEditText emailInput, TextInputEditText passwordInput, ContentLoadingProgressBar progressBar, BooleanValidationView emailRule, BooleanValidationView lengthRule, BooleanValidationView digitRule, BooleanValidationView caseRule, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSignUp = submitButton;
        this.containerPassword = formContainer;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.inputPassword = passwordInput;
        this.progressBar = progressBar;
        this.emailRule = emailRule;
        this.lengthRule = lengthRule;
        this.digitRule = digitRule;
        this.caseRule = caseRule;
        this.tvTOUPPTerms = errorView;
    }

    @NonNull
    public static EmailSignupBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailSignupBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        // Inflates fragment_email_signup into container, attaching it only if attachToRoot is
        // true, and returns the binding registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_signup, container, attachToRoot, component);
    }

    /**
     * getLoading returns isLoadingLive, so the getter only sees the value if an implementation
     * stores its argument there.
     */
    public abstract void setLoading(LiveData<Boolean> t);

    public LiveData<Boolean> getLoading() {
        return isLoadingLive;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getEmailValid() {
        return emailValidLive;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getPasswordValid() {
        return passwordValidLive;
    }

    public EmailSignUpFragment getFragment() {
        return viewModelState;
    }

    /**
     * Both setters take MutableLiveData, the same type that getEmailValid and getPasswordValid
     * return.
     */
    public abstract void setEmailValid(androidx.lifecycle.MutableLiveData<Boolean> t);

    public abstract void setPasswordValid(androidx.lifecycle.MutableLiveData<Boolean> t);

    /**
     * getFragment returns viewModelState, so an implementation must store its argument there for
     * the getter to see it.
     */
    public abstract void setFragment(EmailSignUpFragment t);
}
