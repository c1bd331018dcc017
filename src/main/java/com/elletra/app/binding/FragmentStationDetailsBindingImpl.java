/*
 * Binds the station details screen. Each setter stores a click listener, a text, the status
 * LiveData or a StationDetailsViewModel, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, derives the favourite icon and tint, the station
 * title and the visibility of the address and operator texts, then writes only the views whose
 * bits are set. Changes to three observed LiveData objects arrive through onFieldChange and set
 * their own bits, and three buttons report through ItemClickListener to onItemClick, which
 * forwards to the view model.
 */
package com.elletra.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.app.feature.station.details.StationDetailsViewModel;
import com.elletra.app.feature.station.widget.StationReviewsView;
import com.elletra.app.ui.callback.ItemClickListener;
import com.xitaso.elletra.R;

import app.charging.station.StationInfo;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FragmentStationDetailsBindingImpl extends FragmentStationDetailsBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sStationIncludes;
    private static final SparseIntArray sStationViewIds;
    private final MaterialButton buttonFirst;
    private final MaterialButton buttonSecond;
    private final Chip chipAddress;
    private final FloatingActionButton fabNavigate;
    private final FloatingActionButton fabShare;
    /**
     * Bit layout: 0x1 status LiveData, 0x2 favourite LiveData, 0x4 station LiveData, 0x8 charge
     * listener, 0x10 favourite listener, 0x20 station name, 0x40 review listener, 0x80 navigate
     * listener, 0x100 operator name, 0x200 address, 0x400 view model, 0x800 full rebind. Bits from
     * 0x1000 up only record branch results inside executeBindings.
     */
    private long dirtyFlags;
    private final View.OnClickListener buttonSecondListener;
    private final View.OnClickListener fabNavigateListener;
    private final View.OnClickListener fabShareListener;
    private final TextView textAccessApp;
    private final TextView textDescription;
    private final ConstraintLayout rootLayout;

    static {
        sStationIncludes = null;
        // The views listed here fill slots 12 to 37, while mapBindings places the views carrying
        // binding tags in the layout at slots 0 to 11.
        sStationViewIds = new SparseIntArray();
        sStationViewIds.put(com.adyen.threeds2.R.id.progressBar, 12);
        sStationViewIds.put(R.id.containerStationHeader, 13);
        sStationViewIds.put(R.id.containerStationImages, 14);
        sStationViewIds.put(R.id.containerStationImagesList, 15);
        sStationViewIds.put(R.id.rvStationImages, 16);
        sStationViewIds.put(R.id.chipDistance, 17);
        sStationViewIds.put(R.id.tvStationAddress, 18);
        sStationViewIds.put(R.id.ivCompany, 19);
        sStationViewIds.put(R.id.rvPriceComponents, 20);
        sStationViewIds.put(R.id.rvConnectorAvailability, 21);
        sStationViewIds.put(R.id.containerStationAccessInfo, 22);
        sStationViewIds.put(R.id.containerAccessMethodApp, 23);
        sStationViewIds.put(R.id.tvAccessMethodApp, 24);
        sStationViewIds.put(R.id.containerAccessMethodRfid, 25);
        sStationViewIds.put(R.id.tvAccessMethodRfid, 26);
        sStationViewIds.put(R.id.tvOpeningTimeDescription, 27);
        sStationViewIds.put(R.id.ratingBar, 28);
        sStationViewIds.put(R.id.tvReviewsCount, 29);
        sStationViewIds.put(R.id.rvConnectorsDetails, 30);
        sStationViewIds.put(R.id.containerStationHistory, 31);
        sStationViewIds.put(R.id.rvStationHistory, 32);
        sStationViewIds.put(R.id.containerLocation, 33);
        sStationViewIds.put(R.id.mapStationDetails, 34);
        sStationViewIds.put(R.id.containerNotes, 35);
        sStationViewIds.put(R.id.tvNotes, 36);
        sStationViewIds.put(R.id.ratingsViewContainer, 37);
    }

    public FragmentStationDetailsBindingImpl(DataBindingComponent component, View bindingRoot) {
        // The array size 38 is one past the highest slot, 37.
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 38, FragmentStationDetailsBindingImpl.sStationIncludes, FragmentStationDetailsBindingImpl.sStationViewIds));
    }

    private FragmentStationDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A localFieldCount of 3 reserves observer slots 0 to 2 for the status, favourite and
        // station LiveData objects.
        super(component, root, 3, (MaterialButton) bindings[2], (Chip) bindings[17], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[25], (FlexboxLayout) bindings[33], (FlexboxLayout) bindings[35], (FlexboxLayout) bindings[22], (FlexboxLayout) bindings[13], (FlexboxLayout) bindings[31], (ConstraintLayout) bindings[14], (FrameLayout) bindings[15], (FloatingActionButton) bindings[1], (ImageView) bindings[19], (MapView) bindings[34], (ContentLoadingProgressBar) bindings[12], (MaterialRatingBar) bindings[28], (StationReviewsView) bindings[37], (RecyclerView) bindings[21], (RecyclerView) bindings[30], (RecyclerView) bindings[20], (RecyclerView) bindings[32], (RecyclerView) bindings[16], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[6], (TextView) bindings[36], (TextView) bindings[27], (TextView) bindings[29], (TextView) bindings[18], (TextView) bindings[3]);
        // All bits are set until invalidateAll below replaces them with 0x800.
        dirtyFlags = -1L;
        // Each bound view's tag is cleared once the view has been captured into a field.
        favoriteButton.setTag(null);
        fabCharge.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        buttonFirst = (MaterialButton) bindings[10];
        buttonFirst.setTag(null);
        buttonSecond = (MaterialButton) bindings[11];
        buttonSecond.setTag(null);
        textAccessApp = (TextView) bindings[4];
        textAccessApp.setTag(null);
        chipAddress = (Chip) bindings[5];
        chipAddress.setTag(null);
        fabNavigate = (FloatingActionButton) bindings[7];
        fabNavigate.setTag(null);
        textDescription = (TextView) bindings[8];
        textDescription.setTag(null);
        fabShare = (FloatingActionButton) bindings[9];
        fabShare.setTag(null);
        tvStatus.setTag(null);
        tvStationTitle.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onItemClick switches on: 1 is navigate, 2 is
        // share, 3 is the connector list. They are created before invalidateAll, so the first pass
        // attaches non-null listeners.
        buttonSecondListener = new ItemClickListener(this, 3);
        fabNavigateListener = new ItemClickListener(this, 1);
        fabShareListener = new ItemClickListener(this, 2);
        // Setting bit 0x800 makes the first executeBindings write every view.
        invalidateAll();
    }

    /**
     * Handles local field 0, the status text. A fieldId of 0 means the LiveData value itself
     * changed, which sets bit 0x1 so only tvStatus is rewritten; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeLiveString(LiveData<String> result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for local field 1, the favourite LiveData, setting bit 0x2 so the
     * icon and tint are recomputed.
     */
    private boolean onChangeFavoriteFlag(androidx.lifecycle.MutableLiveData<Boolean> result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for local field 2, the station LiveData, setting bit 0x4 so the
     * title is recomputed.
     */
    private boolean onChangeStationInfo(androidx.lifecycle.MutableLiveData<StationInfo> result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The labeled block sends local field 1 out of the switch to the favourite handler and local
    // field 2 past the block to the station handler, while unknown ids report no change.
    Label_0046:
        {
            switch (localFieldId) {
                case 0:
                    return this.onChangeLiveString((LiveData) object, fieldId);
                case 1:
                    break;
                case 2:
                    break Label_0046;
                default:
                    return false;
            }
            return this.onChangeFavoriteFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return this.onChangeStationInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public void setStatusText(final LiveData<String> statusText) {
        // Registering first moves the observer on local field 0 to the new LiveData, so its later
        // value changes reach onChangeLiveString.
        this.updateLiveDataRegistration(0, statusText);
        this.statusText = statusText;
        // The bit is set under the same lock executeBindings uses to read and clear dirtyFlags, so
        // a change made during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setOnFavoriteClick(final View.OnClickListener onFavoriteClick) {
        this.onFavoriteClick = onFavoriteClick;
        synchronized (this) {
            // Bit 0x10 only reattaches the favourite button's listener under mask 0x810, while the
            // icon follows the favourite LiveData.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setOnNavigateClick(final View.OnClickListener onNavigateClick) {
        this.onNavigateClick = onNavigateClick;
        synchronized (this) {
            // Bit 0x80 drives buttonFirst's listener, whereas fabNavigate goes through the view
            // model via onItemClick.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setOnChargeClick(final View.OnClickListener onChargeClick) {
        this.onChargeClick = onChargeClick;
        synchronized (this) {
            // Bit 0x8 only reattaches fabCharge's listener under mask 0x808.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setOnReviewClick(final View.OnClickListener onReviewClick) {
        this.onReviewClick = onReviewClick;
        synchronized (this) {
            // Bit 0x40 reattaches the listener on chipAddress, the same chip that shows the
            // address text.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setStationName(final String stationName) {
        this.stationName = stationName;
        synchronized (this) {
            // The name is written to textDescription under mask 0x820.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setAddress(final String address) {
        this.address = address;
        synchronized (this) {
            // Bit 0x200 rewrites both the address chip's text and its visibility.
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setOperatorName(final String operatorName) {
        this.operatorName = operatorName;
        synchronized (this) {
            // Bit 0x100 rewrites textAccessApp's text and visibility under mask 0x900.
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Each case reads the view model once and does nothing if none is set, so a click before
        // setViewModel is ignored.
        switch (sourceId) {
            default: {
                break;
            }
            case 3: {
                final StationDetailsViewModel mViewModel = this.viewModel;
                final boolean hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.openConnectorsList(view);
                }
                break;
            }
            case 2: {
                final StationDetailsViewModel mViewModel = this.viewModel;
                final boolean hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.shareStation(view);
                }
                break;
            }
            case 1: {
                final StationDetailsViewModel mViewModel = this.viewModel;
                final boolean hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.navigateToStation(view);
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(final StationDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is in both the favourite mask 0xC02 and the station mask 0xC04, so a new
            // view model re-registers both LiveData objects and recomputes the icon and the title.
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock hands this pass the changes made so far, and a
            // setter that runs during the pass sets bits again and requests another run.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied into locals once so the whole pass works on one consistent set of
        // values.
        final View.OnClickListener onChargeClick = this.onChargeClick;
        final LiveData<String> statusText = this.statusText;
        final View.OnClickListener onFavoriteClick = this.onFavoriteClick;
        final String stationName = this.stationName;
        final View.OnClickListener onReviewClick = this.onReviewClick;
        final View.OnClickListener onNavigateClick = this.onNavigateClick;
        final String operatorName = this.operatorName;
        final String address = this.address;
        final StationDetailsViewModel viewModel = this.viewModel;
        String statusValue = null;
        // The status value is read only for its own change or a full rebind, and with no LiveData
        // set the text becomes null.
        if ((dirty & 0x801L) != 0x0L && statusText != null) {
            statusValue = statusText.getValue();
        }
        final long operatorNameDirty = dirty & 0x900L;
        boolean operatorNameNull = false;
        // The null result is recorded as 0x200000 or 0x100000, so the emptiness check below runs
        // only for a non-null name.
        if (operatorNameDirty != 0L) {
            operatorNameNull = (operatorName == null);
            if (operatorNameDirty != 0L) {
                if (operatorNameNull) {
                    dirty |= 0x200000L;
                }
                else {
                    dirty |= 0x100000L;
                }
            }
        }
        final long addressDirty = dirty & 0xA00L;
        boolean addressNull = false;
        // The address follows the same scheme: 0x8000 for null and 0x4000 for non-null.
        if (addressDirty != 0L) {
            addressNull = (address == null);
            if (addressDirty != 0L) {
                if (addressNull) {
                    dirty |= 0x8000L;
                }
                else {
                    dirty |= 0x4000L;
                }
            }
        }
        Drawable icon = null;
        int iconTint = 0;
        StationInfo stationInfo = null;
        String companyName = null;
        boolean hasCompanyName = false;
        // Mask 0xC06 covers the favourite LiveData, the station LiveData, a new view model and a
        // full rebind, and each inner mask narrows this to its own LiveData.
        if ((dirty & 0xC06L) != 0x0L) {
            final long favoriteDirty = dirty & 0xC02L;
            if (favoriteDirty != 0x0L) {
                LiveData<Boolean> favorite = null;
                if (viewModel != null) {
                    favorite = viewModel.getLdIsFavorite();
                }
                // Registration also runs when favorite is null, which clears any observer left on
                // local field 1 from an earlier view model.
                this.updateLiveDataRegistration(1, favorite);
                // safeUnbox turns a missing value into false. For example, true gives ic_heart
                // tinted redFavorite, while false or null gives ic_heart_outline tinted
                // textContrast1.
                final boolean isFavorite = ViewDataBinding.safeUnbox((favorite != null) ? favorite.getValue() : null);
                if (favoriteDirty != 0x0L) {
                    if (isFavorite) {
                        dirty = (dirty | 0x800000L | 0x2000000L);
                    }
                    else {
                        dirty = (dirty | 0x400000L | 0x1000000L);
                    }
                }
                if (isFavorite) {
                    iconTint = ViewDataBinding.getColorFromResource(this.favoriteButton, R.color.redFavorite);
                }
                else {
                    iconTint = ViewDataBinding.getColorFromResource(this.favoriteButton, R.color.textContrast1);
                }
                icon = AppCompatResources.getDrawable(this.favoriteButton.getContext(), isFavorite ? R.drawable.ic_heart : R.drawable.ic_heart_outline);
            }
            final long stationDirty = dirty & 0xC04L;
            if (stationDirty != 0x0L) {
                LiveData<StationInfo> station = null;
                if (viewModel != null) {
                    station = viewModel.getStation();
                }
                // As with the favourite, this ties local field 2 to the current view model's
                // station LiveData.
                this.updateLiveDataRegistration(2, station);
                if (station != null) {
                    stationInfo = station.getValue();
                }
                if (stationInfo != null) {
                    companyName = stationInfo.getCompanyName();
                }
                // A non-null company name becomes the title. Otherwise bit 0x1000 makes the pass
                // read the station's own name, which stays null if no StationInfo is loaded.
                hasCompanyName = (companyName != null);
                if (stationDirty != 0x0L) {
                    if (hasCompanyName) {
                        dirty |= 0x2000L;
                    }
                    else {
                        dirty |= 0x1000L;
                    }
                }
            }
        }
        boolean addressEmpty = false;
        // Only a non-null address reaches isEmpty, because 0x4000 is set only in that case.
        if ((dirty & 0x4000L) != 0x0L && address != null) {
            addressEmpty = address.isEmpty();
        }
        String stationInfoName = null;
        if ((dirty & 0x1000L) != 0x0L && stationInfo != null) {
            stationInfoName = stationInfo.getName();
        }
        boolean operatorNameEmpty = false;
        if ((dirty & 0x100000L) != 0x0L && operatorName != null) {
            operatorNameEmpty = operatorName.isEmpty();
        }
        String stationTitle = null;
        if ((dirty & 0xC04L) != 0x0L) {
            stationTitle = hasCompanyName ? companyName : stationInfoName;
        }
        final long addressVisibilityDirty = dirty & 0xA00L;
        int addressVisibility = 0;
        if (addressVisibilityDirty != 0L) {
            // A null address counts as empty, so both null and "" give visibility 8 (View.GONE),
            // and any other text keeps 0 (View.VISIBLE).
            if (addressNull) {
                addressEmpty = true;
            }
            if (addressVisibilityDirty != 0L) {
                dirty |= addressEmpty ? 0x20000L : 0x10000L;
            }
            if (addressEmpty) {
                addressVisibility = 8;
            }
        }
        final long operatorNameVisibilityDirty = dirty & 0x900L;
        int operatorNameVisibility = 0;
        if (operatorNameVisibilityDirty != 0L) {
            // The operator name on textAccessApp follows the same rule, with null or empty text
            // hiding the view.
            if (operatorNameNull) {
                operatorNameEmpty = true;
            }
            if (operatorNameVisibilityDirty != 0L) {
                dirty |= operatorNameEmpty ? 0x80000L : 0x40000L;
            }
            if (operatorNameEmpty) {
                operatorNameVisibility = 8;
            }
        }
        // Each view is written only when one of its source bits or 0x800 is set, so unrelated
        // changes leave it untouched.
        if ((dirty & 0x810L) != 0x0L) {
            this.favoriteButton.setOnClickListener(onFavoriteClick);
        }
        if ((dirty & 0xC02L) != 0x0L) {
            this.favoriteButton.setIcon(icon);
            this.favoriteButton.setIconTint(Converters.convertColorToColorStateList(iconTint));
        }
        if ((dirty & 0x808L) != 0x0L) {
            this.fabCharge.setOnClickListener(onChargeClick);
        }
        if ((dirty & 0x880L) != 0x0L) {
            this.buttonFirst.setOnClickListener(onNavigateClick);
        }
        if ((dirty & 0x800L) != 0x0L) {
            // These three listeners are final, so they are attached only on a full rebind (0x800).
            this.buttonSecond.setOnClickListener(this.buttonSecondListener);
            this.fabNavigate.setOnClickListener(this.fabNavigateListener);
            this.fabShare.setOnClickListener(this.fabShareListener);
        }
        if ((dirty & 0x900L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textAccessApp, operatorName);
            this.textAccessApp.setVisibility(operatorNameVisibility);
        }
        if ((dirty & 0x840L) != 0x0L) {
            this.chipAddress.setOnClickListener(onReviewClick);
        }
        if ((dirty & 0xA00L) != 0x0L) {
            // Text and visibility are written together, so a cleared address hides the chip in the
            // same pass.
            TextViewBindingAdapter.setText(this.chipAddress, address);
            this.chipAddress.setVisibility(addressVisibility);
        }
        if ((dirty & 0x820L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textDescription, stationName);
        }
        if ((dirty & 0x801L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvStatus, statusValue);
        }
        if ((dirty & 0xC04L) != 0x0L) {
            // The title comes from either the company name or the station name, as chosen above.
            TextViewBindingAdapter.setText(this.tvStationTitle, stationTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding stays pending while any bit remains from a setter or a LiveData change.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2048 is bit 0x800, which is present in every mask that writes a view, so
            // the next pass rewrites all views and re-registers the LiveData objects.
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    /**
     * Returning false reports every variable id as unused, so assigning a variable by id has no
     * effect here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
