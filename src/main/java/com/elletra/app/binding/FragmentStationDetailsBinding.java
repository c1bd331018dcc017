/*
 * Declares the binding for the station-details fragment: final references to its header, map,
 * rating, list and text views, plus protected storage for the layout's variables and click
 * listeners. Views are assigned once in the protected constructor, and the layout variables are
 * changed only through abstract setters, so the concrete subclass decides how each value reaches
 * the views. Callers get an instance from inflate, which inflates fragment_station_details with
 * the default or a given binding component.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.app.feature.station.details.StationDetailsViewModel;
import com.elletra.app.feature.station.widget.StationReviewsView;
import com.xitaso.elletra.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class FragmentStationDetailsBinding extends ViewDataBinding {
    /**
     * Layout variables; each has a matching abstract setter below, and this class itself never
     * writes them.
     */
    protected LiveData<String> statusText;

    protected StationDetailsViewModel viewModel;

    protected String stationName;

    protected String address;

    protected String operatorName;

    /**
     * View references for direct use by the fragment; final and set only in the constructor.
     */
    public final MaterialButton favoriteButton;

    public final Chip chipDistance;

    public final ConstraintLayout containerAccessMethodApp;

    public final ConstraintLayout containerAccessMethodRfid;

    public final FlexboxLayout containerStationHeader;

    public final FlexboxLayout containerStationHistory;

    public final ConstraintLayout containerStationImages;

    public final FloatingActionButton fabCharge;

    public final ImageView ivCompany;

    public final MapView mapStationDetails;

    public final ContentLoadingProgressBar progressBar;

    public final MaterialRatingBar ratingBar;

    public final StationReviewsView ratingsViewContainer;

    public final RecyclerView rvConnectorAvailability;

    public final RecyclerView rvConnectorsDetails;

    public final RecyclerView rvPriceComponents;

    public final RecyclerView rvStationHistory;

    public final RecyclerView rvStationImages;

    public final TextView tvStationTitle;

    public final TextView tvNotes;

    public final TextView tvOpeningTimeDescription;

    public final TextView tvReviewsCount;

    public final TextView tvStationAddress;

    public final TextView tvStatus;

    /**
     * Click listeners for the layout, all nullable; their setters accept null.
     */
    protected @Nullable View.OnClickListener onFavoriteClick;

    protected @Nullable View.OnClickListener onNavigateClick;

    protected @Nullable View.OnClickListener onChargeClick;

    protected @Nullable View.OnClickListener onReviewClick;

    /**
     * Views arrive positionally from the concrete subclass, which must pass them in exactly this
     * parameter order.
     */
    protected FragmentStationDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton buttonNavigate, Chip chipConnectorType,
            ConstraintLayout containerTop, ConstraintLayout containerBottom,
            FlexboxLayout flexPrimary, FlexboxLayout flexSecondary, FlexboxLayout flexTertiary,
            FlexboxLayout flexAmenities, FlexboxLayout flexTags, ConstraintLayout containerReviews,
            FrameLayout containerFrame, FloatingActionButton fabFavorite, ImageView imageStation,
            MapView mapView, ContentLoadingProgressBar progressBar, MaterialRatingBar ratingBar,
            StationReviewsView reviewsView, RecyclerView listConnectors, RecyclerView listTariffs,
            RecyclerView listImages, RecyclerView listOpeningHours, RecyclerView listPayment,
            TextView textPlaceholderOne, TextView textPlaceholderTwo, TextView textTitle,
            TextView textSubtitle, TextView textDistance, TextView textExtra, TextView textStatus,
            TextView textOperator) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter position, not by matching names: favoriteButton takes
        // buttonNavigate, fabCharge takes fabFavorite and tvStatus takes textOperator. Renaming a
        // field or reordering parameters changes which view it refers to.
        this.favoriteButton = buttonNavigate;
        this.chipDistance = chipConnectorType;
        this.containerAccessMethodApp = containerTop;
        this.containerAccessMethodRfid = containerBottom;
        // The header and history containers take the fourth and fifth FlexboxLayout parameters,
        // not the first ones.
        this.containerStationHeader = flexAmenities;
        this.containerStationHistory = flexTags;
        this.containerStationImages = containerReviews;
        this.fabCharge = fabFavorite;
        this.ivCompany = imageStation;
        this.mapStationDetails = mapView;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.ratingsViewContainer = reviewsView;
        this.rvConnectorAvailability = listConnectors;
        this.rvConnectorsDetails = listTariffs;
        this.rvPriceComponents = listImages;
        this.rvStationHistory = listOpeningHours;
        this.rvStationImages = listPayment;
        this.tvStationTitle = textTitle;
        this.tvNotes = textSubtitle;
        this.tvOpeningTimeDescription = textDistance;
        this.tvReviewsCount = textExtra;
        this.tvStationAddress = textStatus;
        this.tvStatus = textOperator;
    }

    /**
     * Abstract, so how the LiveData is observed and applied to the views is left to the concrete
     * subclass.
     */
    public abstract void setStatusText(@Nullable LiveData<String> statusText);

    public abstract void setOnFavoriteClick(@Nullable View.OnClickListener onFavoriteClick);

    public abstract void setOnNavigateClick(@Nullable View.OnClickListener onNavigateClick);

    public abstract void setOnChargeClick(@Nullable View.OnClickListener onChargeClick);

    public abstract void setOnReviewClick(@Nullable View.OnClickListener onReviewClick);

    /**
     * The three string setters take nullable values, so the subclass must handle null for the
     * station name, address and operator.
     */
    public abstract void setStationName(@Nullable String stationName);

    public abstract void setAddress(@Nullable String address);

    public abstract void setOperatorName(@Nullable String operatorName);

    /**
     * Holds the view model that getViewModel returns; the shown code assigns the field nowhere
     * else.
     */
    public abstract void setViewModel(@Nullable StationDetailsViewModel viewModel);

    /**
     * Returns null until a subclass assigns viewModel, since this class never sets it.
     */
    public StationDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses DataBindingUtil's default component, so callers that have no custom
     * DataBindingComponent use this overload.
     */
    public static FragmentStationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component and is kept for callers that
     * pass one.
     */
    @Deprecated
    public static FragmentStationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_station_details into root (attached only if
        // attachToRoot is true) and returns the binding instance created for that layout.
        return inflateInternal(inflater, R.layout.fragment_station_details, root, attachToRoot, component);
    }
}
