/*
 * Abstract data-binding base for the fragment_adyen_add_card layout that exposes its confirm
 * button and Adyen CardView as final public fields. A concrete subclass passes both views into the
 * constructor, and the inflate methods return that subclass built from the layout.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.card.CardView;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public abstract class AdyenAddCardBinding extends ViewDataBinding {

    protected AdyenAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cardView = cardView;
    }

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final CardView cardView;

    public static AdyenAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdyenAddCardBinding inflate(
            @NonNull
                    LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_adyen_add_card, adds it to root only when attachToRoot
        // is true, and returns the binding registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_adyen_add_card, root, attachToRoot, bindingComponent);
    }
}
