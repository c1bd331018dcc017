/*
 * Abstract binding base for fragment_start_charging_session that exposes a floating action button,
 * an action button and an icon. It also holds the values the layout binds: two strings, six click
 * listeners and eight LiveData fields. Concrete subclasses implement the setters, and each getter
 * returns one protected field directly. Getter and setter names do not always match the field
 * names, so the notes below say which field each getter reads.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public abstract class StartChargingSessionBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconView;
    /**
     * Read back by getSubtitle and getTitle respectively.
     */
    @Nullable
    protected String subtitleText;
    @Nullable
    protected String titleText;
    @Nullable
    protected View.OnClickListener addPaymentClickListener;
    @Nullable
    protected View.OnClickListener moreClickListener;
    @Nullable
    protected View.OnClickListener keysClickListener;
    @Nullable
    protected View.OnClickListener closeClickListener;
    @Nullable
    protected View.OnClickListener startClickListener;
    @Nullable
    protected View.OnClickListener paymentClickListener;

    @Nullable
    protected LiveData<Boolean> busyLive;
    @Nullable
    protected LiveData<Boolean> enabledLive;
    @Nullable
    protected LiveData<String> statusLive;
    @Nullable
    protected LiveData<String> priceLive;
    @Nullable
    protected LiveData<String> energyLive;
    @Nullable
    protected LiveData<Boolean> visibleLive;
    @Nullable
    protected LiveData<String> titleLive;
    @Nullable
    protected LiveData<String> subtitleLive;

    protected StartChargingSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, MaterialButton actionButton, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    @NonNull
    public static StartChargingSessionBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartChargingSessionBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        // Inflates fragment_start_charging_session and returns the binding registered for that
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_charging_session, container, attachToRoot, component);
    }

    /**
     * Each abstract setter has a getter below that returns a protected field. An implementation
     * must store its argument in that field for the getter to see it, for example
     * setConnectorLabel into energyLive.
     */
    public abstract void setConnectorLabel(@Nullable LiveData<String> energy);

    public abstract void setStatusText(@Nullable LiveData<String> status);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    public abstract void setBusy(@Nullable LiveData<Boolean> busy);

    public abstract void setKeysListener(@Nullable View.OnClickListener listener);

    public abstract void setAddPaymentListener(@Nullable View.OnClickListener listener);

    public abstract void setPaymentListener(@Nullable View.OnClickListener listener);

    public abstract void setStartListener(@Nullable View.OnClickListener listener);

    /**
     * setTitle takes a plain String read back from titleText, while setTitleText takes a LiveData
     * read back from titleLive.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setVisible(@Nullable LiveData<Boolean> visible);

    public abstract void setPriceText(@Nullable LiveData<String> price);

    public abstract void setTitleText(@Nullable LiveData<String> title);

    /**
     * Reads energyLive, the field that matches setConnectorLabel's parameter name energy.
     */
    @Nullable
    public LiveData<String> getConnectorLabel() {
        return energyLive;
    }

    @Nullable
    public LiveData<String> getStatusText() {
        return statusLive;
    }

    @Nullable
    public LiveData<Boolean> getEnabled() {
        return enabledLive;
    }

    @Nullable
    public LiveData<Boolean> getBusy() {
        return busyLive;
    }

    @Nullable
    public View.OnClickListener getKeysListener() {
        return keysClickListener;
    }

    @Nullable
    public View.OnClickListener getAddPaymentListener() {
        return addPaymentClickListener;
    }

    @Nullable
    public View.OnClickListener getPaymentListener() {
        return paymentClickListener;
    }

    @Nullable
    public View.OnClickListener getStartListener() {
        return startClickListener;
    }

    @Nullable
    public String getTitle() {
        return titleText;
    }

    @Nullable
    public String getSubtitle() {
        return subtitleText;
    }

    /**
     * Returns the LiveData itself, not its value; that value may be null before anything is set on
     * it.
     */
    @Nullable
    public LiveData<Boolean> getVisible() {
        return visibleLive;
    }

    @Nullable
    public LiveData<String> getPriceText() {
        return priceLive;
    }

    @Nullable
    public LiveData<String> getTitleText() {
        return titleLive;
    }
}
