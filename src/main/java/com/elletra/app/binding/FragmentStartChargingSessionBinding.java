/*
 * Binds the start-charging screen. The layout's views are mapped into fields. Values from the
 * setters and the LiveData fields inherited from StartChargingSessionBinding are kept, then
 * written to the views in executeBindings. Every setter records its value, marks the binding dirty
 * and requests a rebind; a change in any observed LiveData marks it dirty through onFieldChange.
 * executeBindings takes and clears the flags under the lock, then rewrites every view and
 * listener, not only the ones that changed.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

/**
 * The start-charging screen's binding (fragment_start_charging_session), which the screens' mapper creates: the
 * station's title and address, the connector, the chosen payment method's card and the start, keys and payment
 * buttons. Observed fields: 0 title, 1 price, 2 connector label, 3 status, 4 visible, 5 busy, 6 enabled.
 */
public class FragmentStartChargingSessionBinding extends StartChargingSessionBinding {

    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views found only by id take slots 12 to 14. The views with binding expressions take 1 to
        // 11 and the root takes 0, so mapBindings fills 15 slots.
        viewsWithIds.put(R.id.iconView, 12);
        viewsWithIds.put(R.id.fab, 13);
        viewsWithIds.put(R.id.actionButton, 14);
    }
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView connectorView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final MaterialCardView paymentCard;
    @NonNull
    private final TextView paymentTitleView;
    @NonNull
    private final TextView paymentSubtitleView;
    @NonNull
    private final TextView paymentRequiredView;
    @NonNull
    private final MaterialButton addPaymentButton;
    @NonNull
    private final MaterialButton keysButton;
    @NonNull
    private final ContentLoadingProgressBar progressBar;

    /**
     * Starts with every bit set, so the first pass writes all views.
     */
    private long dirtyFlags = -1L;

    public FragmentStartChargingSessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private FragmentStartChargingSessionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 7 is the number of observed LiveData fields, matching ids 0 to 6 in the registrations
        // below; the fab, action button and icon view go to the base class.
        super(bindingComponent, root, 7
            , (FloatingActionButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (android.widget.ImageView) bindings[12]
        );
        this.titleView = (TextView) bindings[1];
        this.priceView = (TextView) bindings[2];
        this.connectorView = (TextView) bindings[3];
        this.statusView = (TextView) bindings[4];
        this.paymentCard = (MaterialCardView) bindings[5];
        this.paymentTitleView = (TextView) bindings[6];
        this.paymentSubtitleView = (TextView) bindings[7];
        this.paymentRequiredView = (TextView) bindings[8];
        this.addPaymentButton = (MaterialButton) bindings[9];
        this.keysButton = (MaterialButton) bindings[10];
        this.progressBar = (ContentLoadingProgressBar) bindings[11];
        // Only slots 0 to 11, the views tagged for binding, have their markers cleared; the views
        // found by id are left as they are.
        for (int i = 0; i <= 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // All bits set marks everything dirty; executeBindings only checks the flags against
            // zero.
            dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Shared by every setter: bit 1 marks a setter change, then a rebind is scheduled.
     */
    private void changed() {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable LiveData<String> title) {
        // updateLiveDataRegistration moves the observer on field 0 from the old LiveData to the
        // new one, or drops it for null. Changes reach onFieldChange only once a lifecycle owner
        // is set on the binding.
        updateLiveDataRegistration(0, title);
        this.titleLive = title;
        changed();
    }

    @Override
    public void setPriceText(@Nullable LiveData<String> price) {
        updateLiveDataRegistration(1, price);
        this.priceLive = price;
        changed();
    }

    @Override
    public void setConnectorLabel(@Nullable LiveData<String> energy) {
        // Field 2; executeBindings shows its value in connectorView.
        updateLiveDataRegistration(2, energy);
        this.energyLive = energy;
        changed();
    }

    @Override
    public void setStatusText(@Nullable LiveData<String> status) {
        updateLiveDataRegistration(3, status);
        this.statusLive = status;
        changed();
    }

    @Override
    public void setVisible(@Nullable LiveData<Boolean> visible) {
        updateLiveDataRegistration(4, visible);
        this.visibleLive = visible;
        changed();
    }

    @Override
    public void setBusy(@Nullable LiveData<Boolean> busy) {
        updateLiveDataRegistration(5, busy);
        this.busyLive = busy;
        changed();
    }

    @Override
    public void setEnabled(@Nullable LiveData<Boolean> enabled) {
        updateLiveDataRegistration(6, enabled);
        this.enabledLive = enabled;
        changed();
    }

    /**
     * Plain strings aren't observed, so a later change needs another call to this setter.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.titleText = title;
        changed();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitleText = subtitle;
        changed();
    }

    /**
     * One listener serves both the payment card and the fab.
     */
    @Override
    public void setPaymentListener(@Nullable View.OnClickListener listener) {
        this.paymentClickListener = listener;
        changed();
    }

    @Override
    public void setAddPaymentListener(@Nullable View.OnClickListener listener) {
        this.addPaymentClickListener = listener;
        changed();
    }

    @Override
    public void setKeysListener(@Nullable View.OnClickListener listener) {
        this.keysClickListener = listener;
        changed();
    }

    @Override
    public void setStartListener(@Nullable View.OnClickListener listener) {
        this.startClickListener = listener;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values are set only through the typed setters; variable ids are refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed LiveData changing rebinds the screen.
        synchronized(this) {
            // Bit 2 records the change, whichever field changed. Returning true tells the base
            // class to schedule a rebind.
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Nullable
    private static <T> T valueOf(@Nullable LiveData<T> live) {
        // A missing LiveData, or one with no value yet, gives null.
        return live != null ? live.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Skips the pass when no setter call or observed change has happened since the last one.
        if (dirtyFlags == 0) {
            return;
        }
        // Every pass rewrites all views, whichever bit is set. TextViewBindingAdapter.setText
        // leaves a view alone when its text already equals the new text.
        TextViewBindingAdapter.setText(this.titleView, valueOf(this.titleLive));
        TextViewBindingAdapter.setText(this.priceView, valueOf(this.priceLive));
        TextViewBindingAdapter.setText(this.connectorView, valueOf(this.energyLive));
        TextViewBindingAdapter.setText(this.statusView, valueOf(this.statusLive));
        TextViewBindingAdapter.setText(this.paymentTitleView, this.titleText);
        // After these texts, the visibility and enabled lines use safeUnbox, which turns a null
        // Boolean into false. An unset or valueless LiveData therefore hides the hint and the
        // progress bar and disables the start button.
        TextViewBindingAdapter.setText(this.paymentSubtitleView, this.subtitleText);
        // The hint asks for a payment method once a start was tried without one.
        this.paymentRequiredView.setVisibility(safeUnbox(valueOf(this.visibleLive)) ? View.VISIBLE : View.GONE);
        // Progress shows while the payment methods are being refreshed.
        this.progressBar.setVisibility(safeUnbox(valueOf(this.busyLive)) ? View.VISIBLE : View.GONE);
        // The start button works only where the station supports a remote start.
        this.actionButton.setEnabled(safeUnbox(valueOf(this.enabledLive)));
        // The card and the fab share the payment listener; a null listener removes the one set
        // earlier.
        this.paymentCard.setOnClickListener(this.paymentClickListener);
        this.fab.setOnClickListener(this.paymentClickListener);
        this.addPaymentButton.setOnClickListener(this.addPaymentClickListener);
        this.keysButton.setOnClickListener(this.keysClickListener);
        // The start listener is set even while enabledLive disables the button; a disabled button
        // delivers no clicks.
        this.actionButton.setOnClickListener(this.startClickListener);
    }
}
