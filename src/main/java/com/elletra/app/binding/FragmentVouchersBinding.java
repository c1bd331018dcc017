/*
 * Declares the vouchers screen's binding type, which fragment code and the concrete binding both
 * use. It holds three views that are fixed at construction, and three variables that a subclass
 * stores and pushes into those views. inflate is the entry point: it hands the layout id to
 * ViewDataBinding, which builds the concrete binding for that layout.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.xitaso.elletra.R;

/**
 * Binding of fragment_vouchers: the credit text, the voucher code (two-way) and the redeem button's listener.
 */
public abstract class FragmentVouchersBinding extends ViewDataBinding {
    @NonNull
    public final TextView creditView;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final MaterialButton applyButton;

    /**
     * Held here but written only by the subclass setters. voucherInput is a MutableLiveData
     * because the concrete binding writes the typed code back into it.
     */
    protected LiveData<String> voucherText;
    protected MutableLiveData<String> voucherInput;
    protected View.OnClickListener applyClickListener;

    protected FragmentVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView creditView, TextInputEditText codeInput, MaterialButton applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditView = creditView;
        this.codeInput = codeInput;
        this.applyButton = applyButton;
    }

    public abstract void setVoucherText(@Nullable LiveData<String> voucherText);

    public abstract void setVoucherInput(@Nullable MutableLiveData<String> voucherInput);

    public abstract void setApplyClickListener(@Nullable View.OnClickListener applyClickListener);

    @NonNull
    public static FragmentVouchersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. inflateInternal returns a generic binding, which is
        // typed to this class on return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vouchers, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
