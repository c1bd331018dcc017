/*
 * Declares the typed binding for the fragment_charging_key_details layout. It exposes five of the
 * layout's views as final fields. It also holds the values a subclass binds into the layout:
 * LiveData states for the switch, the floating button and the activate button, LiveData title and
 * subtitle texts, four click listeners and a plain switch state. Each value has an abstract setter
 * for the subclass to implement, and the inflate helpers return that subclass through
 * ViewDataBinding.inflateInternal.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.xitaso.elletra.R;

public abstract class FragmentChargingKeyDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final MaterialButton activateButton;
    @NonNull
    public final FloatingActionButton secondaryFab;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SwitchMaterial switchView;
    /**
     * LiveData values drive views only after a LifecycleOwner is set on the binding.
     */
    protected LiveData<Boolean> switchEnabledState;
    protected LiveData<Boolean> fabVisibleState;
    protected LiveData<Boolean> activateEnabledState;
    protected LiveData<String> subtitleText;
    /**
     * Typed as MutableLiveData, while the subtitle and the states are plain LiveData, so setTitle
     * needs a mutable holder.
     */
    protected MutableLiveData<String> titleText;
    protected View.OnClickListener onActivateClick;
    protected View.OnClickListener onDeleteClick;
    protected View.OnClickListener onInfoClick;
    protected View.OnClickListener onFabClick;
    /**
     * A plain Boolean rather than LiveData, so the switch state changes only when setSwitchOn is
     * called again.
     */
    protected Boolean switchState;

    protected FragmentChargingKeyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, MaterialButton activateButton, FloatingActionButton secondaryFab, ImageView imageView, ImageView backgroundView, ImageView foregroundView, SwitchMaterial switchView, TextInputLayout textContainer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.fab = fab;
        this.activateButton = activateButton;
        this.secondaryFab = secondaryFab;
        this.imageView = imageView;
        this.switchView = switchView;
    }

    @NonNull
    @Deprecated
    public static FragmentChargingKeyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id mapping to this binding type. With attachToRoot true,
        // the inflated view is added to root.
        return (FragmentChargingKeyDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_key_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChargingKeyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentChargingKeyDetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each setter pairs with one protected field above. For example, setSwitchOn pairs with
     * switchState and setTitle with titleText.
     */
    public abstract void setSwitchEnabled(@Nullable LiveData<Boolean> SwitchEnabledState);

    public abstract void setFabVisible(@Nullable LiveData<Boolean> FabVisibleState);

    public abstract void setActivateEnabled(@Nullable LiveData<Boolean> ActivateEnabledState);

    public abstract void setSubtitle(@Nullable LiveData<String> SubtitleText);

    public abstract void setTitle(@Nullable MutableLiveData<String> TitleText);

    public abstract void setOnActivateClick(@Nullable View.OnClickListener OnActivateClick);

    public abstract void setOnDeleteClick(@Nullable View.OnClickListener OnDeleteClick);

    public abstract void setOnInfoClick(@Nullable View.OnClickListener OnInfoClick);

    public abstract void setOnFabClick(@Nullable View.OnClickListener OnFabClick);

    public abstract void setSwitchOn(@Nullable Boolean SwitchState);
}
