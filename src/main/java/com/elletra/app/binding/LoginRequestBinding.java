/*
 * Abstract binding base for the view_login_request layout, with no views of its own and two bound
 * values: a message and a retry click listener. Concrete subclasses implement both setters. Only
 * the message has a getter, and it returns the protected field.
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

public abstract class LoginRequestBinding extends ViewDataBinding {
    @Nullable
    protected String message;
    @Nullable
    protected android.view.View.OnClickListener retryListener;

    protected LoginRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates view_login_request and returns the binding registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_login_request, root, attachToRoot, bindingComponent);
    }

    /**
     * getMessage returns the message field, so an implementation must store its argument there.
     */
    public abstract void setMessage(@Nullable String message);

    public abstract void setRetryListener(@Nullable android.view.View.OnClickListener retryListener);

    @Nullable
    public String getMessage() {
        return message;
    }
}
