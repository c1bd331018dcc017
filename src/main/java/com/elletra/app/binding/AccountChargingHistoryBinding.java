/*
 * Declares the typed binding for the fragment_account_charging_history layout. It exposes the
 * previous and next buttons and holds the ChargingHistoryFragment variable. Its inflate helpers
 * return a subclass instance built by ViewDataBinding.inflateInternal. Subclasses must implement
 * setFragment, and getFragment returns whatever was stored.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.extra.account.ChargingHistoryFragment;
import com.xitaso.elletra.R;

public abstract class AccountChargingHistoryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton previousButton;
    @NonNull
    public final MaterialButton nextButton;
    /**
     * Written only through a subclass's setFragment. It stays null until a fragment is assigned.
     */
    protected ChargingHistoryFragment accountViewModel;

    protected AccountChargingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton previousButton, MaterialButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @NonNull
    @Deprecated
    public static AccountChargingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding type mapped to this layout id.
        // The bindingComponent is passed through as given.
        return (AccountChargingHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_charging_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AccountChargingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so ordinary callers never need the
        // deprecated overload.
        return AccountChargingHistoryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setFragment(@Nullable ChargingHistoryFragment AccountViewModel);

    @Nullable
    public ChargingHistoryFragment getFragment() {
        return accountViewModel;
    }
}
