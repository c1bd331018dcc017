/*
 * Declares the typed binding for the fragment_subscriptions layout, exposing its RecyclerView and
 * FlexboxLayout as final fields and offering inflate helpers. It declares no variables, so whoever
 * inflates it sets list contents on the RecyclerView directly.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * The FlexboxLayout comes before the RecyclerView here, the reverse of the field order, so a
     * subclass must pass them in this order.
     */
    protected FragmentSubscriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flexboxLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.flexboxLayout = flexboxLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated overload lets a caller supply its own binding component in place of the
        // default.
        return (FragmentSubscriptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscriptions, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentSubscriptionsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
