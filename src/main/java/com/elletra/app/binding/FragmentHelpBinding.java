/*
 * Declares the typed binding for the fragment_help layout. It exposes no views as fields and
 * carries only a title string and six click listeners, for back, call, phone, email, chat and FAQ.
 * A subclass implements the setters that store these values and bind them into the layout, and
 * callers create it through the inflate helpers.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class FragmentHelpBinding extends ViewDataBinding {

    protected String title;
    protected View.OnClickListener onBackClick;
    protected View.OnClickListener onCallClick;
    protected View.OnClickListener onPhoneClick;
    protected View.OnClickListener onEmailClick;
    protected View.OnClickListener onChatClick;
    protected View.OnClickListener onFaqClick;

    /**
     * With no view fields, the constructor only forwards the component, the root and the local
     * field count.
     */
    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so ordinary callers need not supply one.
        return FragmentHelpBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setOnBackClick(@Nullable View.OnClickListener OnClick);

    public abstract void setOnCallClick(@Nullable View.OnClickListener OnCallClick);

    public abstract void setOnPhoneClick(@Nullable View.OnClickListener OnPhoneClick);

    public abstract void setOnEmailClick(@Nullable View.OnClickListener OnEmailClick);

    public abstract void setOnChatClick(@Nullable View.OnClickListener OnChatClick);

    public abstract void setOnFaqClick(@Nullable View.OnClickListener OnFaqClick);
}
