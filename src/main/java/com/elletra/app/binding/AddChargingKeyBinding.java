/*
 * Declares the binding for the manual charging-key entry layout. It exposes the two buttons and
 * the two key text fields that screens read, and it holds the ManualKeyFragment that click
 * handlers call into. A subclass supplies the views from its mapped view array and implements
 * setFragment. The static inflate methods create the concrete binding from the layout through the
 * data binding library.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elletra.app.feature.keys.add.ManualKeyFragment;
import com.xitaso.elletra.R;

public abstract class AddChargingKeyBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final TextInputEditText inputTextChargingKey1;
    @NonNull
    public final TextInputEditText inputTextChargingKey2;

    /**
     * Fragment that the click callbacks call back into. It is null until setFragment runs, and
     * clicks do nothing while it is null.
     */
    protected ManualKeyFragment viewModel;

    /**
     * Receives every mapped view in the order the subclass passes them. Only the two buttons and
     * the two charging-key inputs are kept as public fields.
     */
    protected AddChargingKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , ConstraintLayout containerButtons
        , ConstraintLayout containerTalmeMexInput
        , ImageView exampleImage
        , Guideline guideline
        , TextInputLayout inputCK1
        , TextInputLayout inputCK2
        , TextInputEditText inputTextChargingKey1
        , TextInputEditText inputTextChargingKey2
        , TextInputLayout placeHolderCK1
        , TextInputLayout placeHolderCK2
        , TextView separator1
        , TextView separator2
        , TextView separator3
        , TextView textView1
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputTextChargingKey1 = inputTextChargingKey1;
        this.inputTextChargingKey2 = inputTextChargingKey2;
    }
    public abstract void setFragment(@Nullable ManualKeyFragment ViewModel);
    @NonNull
    public static AddChargingKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddChargingKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it, which is cast to this type.
        return (AddChargingKeyBinding)inflateInternal(inflater, R.layout.fragment_add_charging_key_manually, root, attachToRoot, component);
    }
}
