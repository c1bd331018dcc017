/*
 * Drives the ongoing charging-session card from four LiveData values and four click listeners.
 * Each LiveData setter registers its value in an observed slot and raises a bit: isCharging uses
 * slot 0 and bit 0x1, energyText slot 1 and 0x2, isSessionActive slot 2 and 0x4, and statusText
 * slot 3 and 0x8. onFieldChange raises the same bit when a value changes. The listener setters
 * raise 0x10 to 0x80, and invalidateAll sets 0x100. executeBindings snapshots and clears the bits,
 * computes each output only when its source bit or 0x100 is set, and writes each view under that
 * same mask.
 */
package com.elletra.app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

public class SessionControlBinding extends ChargingSessionOngoingBinding
{
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * startedLayout is shown when no session is active and stoppedLayout when one is;
     * executeBindings toggles them together.
     */
    private final com.google.android.flexbox.FlexboxLayout startedLayout;
    private final com.google.android.flexbox.FlexboxLayout stoppedLayout;


    // fields
    private final com.google.android.flexbox.FlexboxLayout rootLayout;
    private final ImageView sessionIcon;
    private final com.google.android.material.button.MaterialButton primaryButton;
    private final TextView statusLabel;
    private final TextView detailText;
    private final TextView titleText;
    private final com.google.android.material.button.MaterialButton secondaryButton;
    private final com.google.android.material.button.MaterialButton tertiaryButton;
    private final com.google.android.material.button.MaterialButton mainButton;


    /**
     * Bit layout: 0x1 isCharging, 0x2 energyText, 0x4 isSessionActive, 0x8 statusText, 0x10 share,
     * 0x20 help, 0x40 details, 0x80 stop listener, 0x100 full rebind.
     */
    private long dirtyFlags;
    /**
     * One wrapper per button, created on first use and reused on later passes by re-pointing its
     * delegate.
     */
    private PrimaryClickListener primaryListenerCache;
    private MainClickListener mainListenerCache;
    private TertiaryClickListener tertiaryListenerCache;
    private SecondaryClickListener secondaryListenerCache;
    public SessionControlBinding(DataBindingComponent component, View view)
    {
        // 11 slots, all found by binding tag because no id map is given.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private SessionControlBinding(DataBindingComponent component, View view, Object[] views)
    {
        // 4 observed LiveData slots, indexes 0 to 3.
        super(component, view, 4);
        this.dirtyFlags = -1;
        // Slot order: 0 root, 1 icon, 2 status label, 3 detail text, 4 title, 5 started layout, 6
        // secondary button, 7 tertiary button, 8 stopped layout, 9 main button and 10 primary
        // button.
        final com.google.android.flexbox.FlexboxLayout flexboxLayout = (com.google.android.flexbox.FlexboxLayout)views[0];
        this.rootLayout = flexboxLayout;
        this.rootLayout.setTag((Object)null);
        final ImageView imageView = (ImageView)views[1];
        this.sessionIcon = imageView;
        this.sessionIcon.setTag((Object)null);
        final com.google.android.material.button.MaterialButton materialButton = (com.google.android.material.button.MaterialButton)views[10];
        this.primaryButton = materialButton;
        this.primaryButton.setTag((Object)null);
        final TextView textView = (TextView)views[2];
        this.statusLabel = textView;
        this.statusLabel.setTag((Object)null);
        final TextView textView2 = (TextView)views[3];
        this.detailText = textView2;
        this.detailText.setTag((Object)null);
        final TextView textView3 = (TextView)views[4];
        this.titleText = textView3;
        this.titleText.setTag((Object)null);
        final com.google.android.flexbox.FlexboxLayout startedLayout = (com.google.android.flexbox.FlexboxLayout)views[5];
        this.startedLayout = startedLayout;
        this.startedLayout.setTag((Object)null);
        final com.google.android.material.button.MaterialButton secondaryButton = (com.google.android.material.button.MaterialButton)views[6];
        this.secondaryButton = secondaryButton;
        this.secondaryButton.setTag((Object)null);
        final com.google.android.material.button.MaterialButton tertiaryButton = (com.google.android.material.button.MaterialButton)views[7];
        this.tertiaryButton = tertiaryButton;
        this.tertiaryButton.setTag((Object)null);
        final com.google.android.flexbox.FlexboxLayout stoppedLayout = (com.google.android.flexbox.FlexboxLayout)views[8];
        this.stoppedLayout = stoppedLayout;
        this.stoppedLayout.setTag((Object)null);
        final com.google.android.material.button.MaterialButton mainButton = (com.google.android.material.button.MaterialButton)views[9];
        this.mainButton = mainButton;
        this.mainButton.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    /**
     * Each handler below reacts only to fieldId 0, the value-changed report of a LiveData
     * observer, and raises the bit of its slot. The return value tells the runtime whether to
     * schedule a rebind.
     */
    private boolean onStatusTextChanged(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onSessionStateChanged(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryStateChanged(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Index 0 goes to onSessionStateChanged for isCharging, 1 to onTitleChanged for
        // energyText, 2 to onSecondaryStateChanged for isSessionActive, and 3 to
        // onStatusTextChanged for statusText; any other index returns false.
        boolean b = false;
        switch (n) {
            case 3: {
                b = this.onStatusTextChanged((LiveData<String>)o, n2);
                return b;
            }
            case 2: {
                b = this.onSecondaryStateChanged((LiveData<Boolean>)o, n2);
                return b;
            }
            case 1: {
                b = this.onTitleChanged((LiveData<String>)o, n2);
                return b;
            }
            case 0: {
                b = this.onSessionStateChanged((LiveData<Boolean>)o, n2);
                return b;
            }
        }
        return b;
    }
    @Override
    public void setHoursText(final LiveData<String> statusText) {
        // statusText lives in slot 3. Registering a new LiveData drops the observer on the old
        // one, and values are observed only once a lifecycle owner is set.
        this.updateLiveDataRegistration(3, statusText);
        this.statusText = statusText;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // 28 is the variable id announced for this value; the other setters use 47, 48, 59, 76,
        // 85, 96 and 101.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIsCharging(final LiveData<Boolean> isCharging) {
        this.updateLiveDataRegistration(0, isCharging);
        this.isCharging = isCharging;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsSessionActive(final LiveData<Boolean> isSessionActive) {
        this.updateLiveDataRegistration(2, isSessionActive);
        this.isSessionActive = isSessionActive;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEnergyText(final LiveData<String> energyText) {
        this.updateLiveDataRegistration(1, energyText);
        this.energyText = energyText;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setOnStopClick(final View.OnClickListener onStopClick) {
        // The listener setters only store the value and raise a bit; no observer is registered,
        // because a plain listener is not observable.
        this.onStopClick = onStopClick;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOnDetailsClick(final View.OnClickListener onDetailsClick) {
        this.onDetailsClick = onDetailsClick;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(final View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setOnHelpClick(final View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each stored variable is read once into a local, so the whole pass works from one
        // snapshot of them.
        final LiveData<Boolean> isCharging = this.isCharging;
        final View.OnClickListener onShareClick = this.onShareClick;
        final LiveData<String> energyText = this.energyText;
        final LiveData<Boolean> isSessionActive = this.isSessionActive;
        final View.OnClickListener onHelpClick = this.onHelpClick;
        final LiveData<String> statusText = this.statusText;
        final View.OnClickListener onDetailsClick = this.onDetailsClick;
        final View.OnClickListener onStopClick = this.onStopClick;
        int startedVisibility = 0;
        MainClickListener mainClickListener = null;
        // Mask 0x101 means isCharging changed or a full rebind is due. A null LiveData or value
        // unboxes to false, which makes tertiaryButton INVISIBLE (4); true makes it VISIBLE (0).
        final long chargingFlags = dirtyFlags & 0x101L;
        int helpVisibility;
        if (chargingFlags != 0L) {
            final boolean charging = ViewDataBinding.safeUnbox(isCharging != null ? isCharging.getValue() : null);
            if (chargingFlags != 0L) {
                dirtyFlags |= charging ? 0x40000L : 0x20000L;
            }
            if (!charging) {
                helpVisibility = 4;
            }
            else {
                helpVisibility = 0;
            }
        }
        else {
            helpVisibility = 0;
        }
        PrimaryClickListener primaryClickListener;
        // The wrapper is used only when the share listener is non-null; otherwise
        // primaryClickListener stays null and the write below clears primaryButton's listener.
        if ((dirtyFlags & 0x110L) != 0x0L && onShareClick != null) {
            PrimaryClickListener cache = this.primaryListenerCache;
            if (cache == null) {
                // Created once and kept in primaryListenerCache, so primaryButton receives the
                // same listener object on every pass.
                cache = new PrimaryClickListener();
                this.primaryListenerCache = cache;
            }
            primaryClickListener = cache.wrap(onShareClick);
        }
        else {
            primaryClickListener = null;
        }
        // The current value of energyText, or null when its bits are clear or no LiveData is set;
        // it goes to titleText.
        final String energy = (dirtyFlags & 0x102L) != 0x0L && energyText != null ? energyText.getValue() : null;
        final long sessionFlags = dirtyFlags & 0x104L;
        Drawable drawable;
        String statusLabelText;
        int stoppedVisibility;
        // Example with isSessionActive true: stoppedLayout VISIBLE (0), startedLayout GONE (8),
        // icon image_session_stopped and label prompt_session_stopped. False or null gives
        // startedLayout VISIBLE, stoppedLayout GONE, image_session_started and
        // label_session_started.
        if (sessionFlags != 0L) {
            final boolean active = ViewDataBinding.safeUnbox(isSessionActive != null ? isSessionActive.getValue() : null);
            if (sessionFlags != 0L) {
                long flags;
                long extraFlag;
                if (active) {
                    flags = dirtyFlags | 0x400L | 0x1000L | 0x4000L;
                    extraFlag = 0x10000L;
                }
                else {
                    flags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
                    extraFlag = 0x8000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // 0 is VISIBLE and 8 is GONE, so the hidden layout takes no space.
            stoppedVisibility = active ? 0 : 8;
            if (active) {
                startedVisibility = 8;
            }
            // The drawable and the string are looked up from the target view's own context and
            // resources on each pass where this mask is set.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sessionIcon.getContext(), active ? R.drawable.image_session_stopped : R.drawable.image_session_started);
            Resources resources;
            int stringId;
            if (active) {
                resources = this.statusLabel.getResources();
                stringId = R.string.prompt_session_stopped;
            }
            else {
                resources = this.statusLabel.getResources();
                stringId = R.string.label_session_started;
            }
            statusLabelText = resources.getString(stringId);
        }
        else {
            // These defaults are never shown, because the writes to the icon, label and layouts
            // use the same 0x104 mask.
            statusLabelText = null;
            drawable = null;
            stoppedVisibility = 0;
            startedVisibility = 0;
        }
        final long tertiaryFlags = dirtyFlags & 0x120L;
        TertiaryClickListener tertiaryClickListener;
        if (tertiaryFlags != 0x0L && onHelpClick != null) {
            TertiaryClickListener cache = this.tertiaryListenerCache;
            if (cache == null) {
                cache = new TertiaryClickListener();
                this.tertiaryListenerCache = cache;
            }
            tertiaryClickListener = cache.wrap(onHelpClick);
        }
        else {
            tertiaryClickListener = null;
        }
        final long statusFlags = dirtyFlags & 0x108L;
        // The value of statusText goes to detailText, not to statusLabel, which gets the fixed
        // session string above.
        final String status = statusFlags != 0x0L && statusText != null ? statusText.getValue() : null;
        final long secondaryFlags = dirtyFlags & 0x140L;
        SecondaryClickListener secondaryClickListener;
        if (secondaryFlags != 0x0L && onDetailsClick != null) {
            SecondaryClickListener cache = this.secondaryListenerCache;
            if (cache == null) {
                cache = new SecondaryClickListener();
                this.secondaryListenerCache = cache;
            }
            secondaryClickListener = cache.wrap(onDetailsClick);
        }
        else {
            secondaryClickListener = null;
        }
        // Mask 0x180 covers the stop listener and the full rebind; the wrapped listener goes to
        // mainButton.
        final long mainFlags = dirtyFlags & 0x180L;
        if (mainFlags != 0x0L && onStopClick != null) {
            MainClickListener cache = this.mainListenerCache;
            if (cache == null) {
                cache = new MainClickListener();
                this.mainListenerCache = cache;
            }
            mainClickListener = cache.wrap(onStopClick);
        }
        // Views are written only under their source masks, so a statusText change (0x8), for
        // example, updates detailText alone.
        if ((dirtyFlags & 0x104L) != 0x0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sessionIcon, drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, statusLabelText);
            this.startedLayout.setVisibility(startedVisibility);
            this.stoppedLayout.setVisibility(stoppedVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0x0L) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if (statusFlags != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, status);
        }
        if ((dirtyFlags & 0x102L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, energy);
        }
        if (secondaryFlags != 0x0L) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if (tertiaryFlags != 0x0L) {
            this.tertiaryButton.setOnClickListener(tertiaryClickListener);
        }
        // tertiaryButton gets its listener under 0x120 and its visibility under 0x101, so a
        // help-listener change leaves the visibility as it was.
        if ((dirtyFlags & 0x101L) != 0x0L) {
            this.tertiaryButton.setVisibility(helpVisibility);
        }
        if (mainFlags != 0x0L) {
            this.mainButton.setOnClickListener(mainClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits raised after executeBindings took its
            // snapshot.
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit. Every mask in executeBindings
            // includes 0x100, so the next pass rewrites every view.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    // Reusable wrapper that forwards clicks to the currently bound listener.
	public static class PrimaryClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Re-points the wrapper and returns it, or null for a null listener, so the same instance
         * keeps serving later listeners.
         */
        public SessionControlBinding.PrimaryClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings attaches a wrapper only after wrap was given a non-null listener, so
            // on that path delegate is set whenever this runs.
            this.delegate.onClick(view);
        }
    }

    /**
     * Same scheme as PrimaryClickListener; used for mainButton with onStopClick.
     */
    public static class MainClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public SessionControlBinding.MainClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    /**
     * Same scheme; used for secondaryButton with onDetailsClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public SessionControlBinding.SecondaryClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    /**
     * Same scheme; used for tertiaryButton with onHelpClick.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public SessionControlBinding.TertiaryClickListener wrap(View.OnClickListener listener) {
            this.delegate = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
