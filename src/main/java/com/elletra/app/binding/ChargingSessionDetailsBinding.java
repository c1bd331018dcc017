/*
 * Concrete binding for a charging-session card that fills ChargingSessionItemBinding's views from
 * ten values. Each setter stores its argument in an inherited field, ORs one bit into dirtyFlags,
 * notifies observers and requests a rebind. executeBindings then takes the flags, clears them
 * under the lock, and updates only the views whose mask overlaps them. Bit 1024, set by
 * invalidateAll, is part of every mask, so a full invalidation refreshes every view. Setters store
 * into fields with names unlike their own, so the flag bits are what link each setter to its view.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public class ChargingSessionDetailsBinding extends ChargingSessionItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    @NonNull
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        sIncludes.put(R.id.tvDivider, 12);
        sIncludes.put(R.id.containerExpansion, 13);
        sIncludes.put(R.id.sessionMapView, 14);
        sIncludes.put(R.id.ivConnectorPicture, 15);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 1024 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final TextView detailsContainer;
    @NonNull
    private final FlexboxLayout tagsLayout2;
    @NonNull
    private final TextView expansionView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView costView;
    @NonNull
    private final TextView timeView;

    public ChargingSessionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sViewsWithIds, sIncludes));
    }

    /**
     * Stores into locationName and raises bit 128, which executeBindings uses to set
     * subtitleView's text.
     */
    @Override
    public void setStartTime(@Nullable String subtitle) {
        locationName = subtitle;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Stores into providerName under bit 512, and that value becomes expansionView's text.
     */
    @Override
    public void setEndTime(@Nullable String endTime) {
        providerName = endTime;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Stores into vehicleName under bit 2, and that value becomes durationText's text.
     */
    @Override
    public void setEnergyAmount(@Nullable String energyAmount) {
        vehicleName = energyAmount;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 16 drives costView's text and also the visibility check on detailsContainer (mask 1041 =
     * 1024 + 16 + 1).
     */
    @Override
    public void setCostText(@Nullable String costText) {
        this.costText = costText;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 4 drives tagsLayout2's visibility. A null argument is unboxed as false, which hides that
     * layout.
     */
    @Override
    public void setPaid(@Nullable Boolean paid) {
        this.paid = paid;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener onClickListener) {
        // Bit 256 drives expandButton's listener (mask 1280 = 1024 + 256).
        clickHandler = onClickListener;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Stores into duration under bit 1. That value becomes priceView's text, and when it is null
     * detailsContainer is hidden.
     */
    @Override
    public void setVehicleName(@Nullable String vehicleName) {
        duration = vehicleName;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Stores into endTime under bit 32, which sets energyText.
     */
    @Override
    public void setLocationName(@Nullable String locationName) {
        endTime = locationName;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Stores into energyAmount under bit 8, which sets timeView.
     */
    @Override
    public void setProviderName(@Nullable String providerName) {
        energyAmount = providerName;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    /**
     * Stores into startTime under bit 64, which sets titleView.
     */
    @Override
    public void setDuration(@Nullable String duration) {
        startTime = duration;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears them under the lock. A setter that runs during the
        // pass therefore marks the binding dirty for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local reads a differently named field: vehicleName reads duration (from
        // setVehicleName), costText reads vehicleName (from setEnergyAmount), and endTime reads
        // costText (from setCostText).
        String vehicleName = this.duration;
        String costText = this.vehicleName;
        Boolean isPaid = this.paid;
        String locationName = this.energyAmount;
        String endTime = this.costText;
        String providerName = this.endTime;
        String startTime = this.startTime;
        String subtitle = this.locationName;
        View.OnClickListener clickHandler = this.clickHandler;
        String energyAmount = this.providerName;
        int paidOrDefaultVisibility = View.VISIBLE;

        int costContainerVisibility = View.VISIBLE;
        boolean hasCostInformation = false;
        // Mask 1041 is the invalidate bit plus bits 1 and 16. A non-null duration field counts as
        // cost information. The branch taken is recorded as bit 0x1000 or 0x800, only in the local
        // copy, for the check below.
        if ((dirtyFlags & 1041) != 0) {
            if (vehicleName != null) {
                hasCostInformation = true;
            }
            if ((dirtyFlags & 1041) != 0) {
                if (hasCostInformation) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // payment information
        if ((dirtyFlags & 1028L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset paid value hides tagsLayout2.
            boolean paid = safeUnbox(isPaid);
            if ((dirtyFlags & 1028) != 0) {
                dirtyFlags |= paid ? 16384L : 8192L;
                paidOrDefaultVisibility = paid ? View.VISIBLE : View.GONE;
            }
        }

        // payment information visibility
        boolean hasPaymentInfo = ((dirtyFlags & 0x1000L) != 0) && endTime != null;
        // Payment info needs bit 0x1000 (a non-null duration field) and a non-null costText field.
        // For example, setVehicleName("45 min") followed by setCostText(null) gives flags 17. 17 &
        // 1041 is non-zero and 0x1000 is set, but costText is null, so detailsContainer becomes
        // GONE. With both values non-null it stays VISIBLE.
        if ((dirtyFlags & 1041) != 0) {
            if (!hasCostInformation) {
                hasPaymentInfo = false;
            }
            if ((dirtyFlags & 1041) != 0) {
                dirtyFlags |= hasPaymentInfo ? 65536L : 32768L;
            }
            if (!hasPaymentInfo) {
                costContainerVisibility = View.GONE;
            }
        }

        // Each view is touched only when its mask shares a bit with the pending flags, for example
        // 1280 = 1024 + 256 for the click handler.
        if ((dirtyFlags & 1280) != 0) {
            this.expandButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 1088) != 0) {
            TextViewBindingAdapter.setText(this.titleView, startTime);
        }
        if ((dirtyFlags & 1152) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 1025) != 0) {
            TextViewBindingAdapter.setText(this.priceView, vehicleName);
        }
        if ((dirtyFlags & 1041) != 0) {
            this.detailsContainer.setVisibility(costContainerVisibility);
        }
        if ((dirtyFlags & 1040) != 0) {
            TextViewBindingAdapter.setText(this.costView, endTime);
        }
        if ((dirtyFlags & 1032) != 0) {
            TextViewBindingAdapter.setText(this.timeView, locationName);
        }
        if ((dirtyFlags & 1028) != 0) {
            this.tagsLayout2.setVisibility(paidOrDefaultVisibility);
        }
        if ((dirtyFlags & 1536) != 0) {
            TextViewBindingAdapter.setText(this.expansionView, energyAmount);
        }
        if ((dirtyFlags & 1026) != 0) {
            // durationText and energyText are inherited; here they receive the values set through
            // setEnergyAmount and setLocationName.
            TextViewBindingAdapter.setText(this.durationText, costText);
        }
        if ((dirtyFlags & 1056) != 0) {
            TextViewBindingAdapter.setText(this.energyText, providerName);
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
            // Sets only bit 1024 and drops any pending setter bits, since every view mask contains
            // bit 1024.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * The view-id map fills slots 12 to 15, and the remaining slots hold the tagged views. The
     * base receives seven of them and this class keeps the rest. Each kept view has its tag
     * cleared, and invalidateAll schedules the first full pass.
     */
    private ChargingSessionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlexboxLayout) bindings[13]
                , (FloatingActionButton) bindings[7]
                , (ImageView) bindings[15]
                , (MapView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
        );

        this.expandButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.detailsContainer = (TextView) bindings[3];
        this.detailsContainer.setTag(null);
        this.costView = (TextView) bindings[4];
        this.costView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.tagsLayout2 = (FlexboxLayout) bindings[8];
        this.tagsLayout2.setTag(null);
        this.expansionView = (TextView) bindings[9];
        this.expansionView.setTag(null);
        this.durationText.setTag(null);
        this.energyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so values can only be set through the named setters above.
    return false;
  }
}
