/*
 * Binds the vouchers screen. The credit text follows one LiveData, the code field follows another
 * in both directions, and the redeem button gets the listener it is given. Each source has its own
 * dirty bit, so a pass rewrites only what changed. LiveData changes arrive as field changes 0 and
 * 1, and typed text goes back through a text watcher. Observing the LiveData requires the
 * binding's lifecycle owner to be set.
 */
package com.elletra.app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The binding that the mapper makes for fragment_vouchers. Flags: 0x1 voucherText, 0x2 voucherInput (live data
 * fields 0 and 1), 0x4 applyClickListener, 0x8 everything.
 */
public class VouchersFragmentBindingImpl extends FragmentVouchersBinding {

    private long dirtyFlags = -1L;

    public VouchersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private VouchersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching the registrations at ids 0 and 1 in the
        // setters.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextInputEditText) bindings[2],
                (MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        creditView.setTag(null);
        codeInput.setTag(null);
        applyButton.setTag(null);
        // The code typed in goes back to voucherInput.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> input = voucherInput;
                // The watcher runs on the UI thread, so setValue is allowed here. With no
                // voucherInput set, typed text is dropped. The value set here returns as field
                // change 1 and rebinds codeInput. TextViewBindingAdapter.setText leaves the view
                // alone when the text is unchanged, so this echo does not rewrite the field.
                if (input != null) input.setValue(s.toString());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVoucherText(@Nullable LiveData<String> voucherText) {
        // Moves the observer from the old LiveData to the new one. A null argument only removes
        // the old one.
        updateLiveDataRegistration(0, voucherText);
        this.voucherText = voucherText;
        markDirty(0x1L);
    }

    @Override
    public void setVoucherInput(@Nullable MutableLiveData<String> voucherInput) {
        updateLiveDataRegistration(1, voucherInput);
        this.voucherInput = voucherInput;
        markDirty(0x2L);
    }

    @Override
    public void setApplyClickListener(@Nullable View.OnClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
        markDirty(0x4L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are observed, and for those the bit is 1 << id; for example, id 1 gives
        // 0x2. Returning true lets the base class schedule the rebind.
        if (localFieldId > 1) return false;
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Each mask is the variable's own bit plus 0x8, so after invalidateAll every branch runs.
        // For example, flags 0x2 run only the code field branch.
        if ((flags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(creditView, voucherText != null ? voucherText.getValue() : null);
        }
        if ((flags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(codeInput, voucherInput != null ? voucherInput.getValue() : null);
        }
        if ((flags & 0xCL) != 0) {
            applyButton.setOnClickListener(applyClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
