/*
 * Base binding for the price filter layout that exposes two switches and a summary text, holds a
 * map-exploration flag and a PriceFilterViewModel, and creates instances by inflating
 * fragment_filter_price. The getters return the stored fields, and setting them is left to
 * subclasses through the abstract setters.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elletra.app.feature.map.filter.category.price.PriceFilterViewModel;
import com.xitaso.elletra.R;

public abstract class PriceFilterBinding extends ViewDataBinding {
    public final SwitchMaterial filterSwitchOne;
    public final SwitchMaterial filterSwitchTwo;
    public final TextView summaryText;
    /**
     * Backs getMapExploration; it stays null unless a subclass assigns it.
     */
    protected Boolean enabledFlag;
    protected PriceFilterViewModel viewModel;

    /**
     * Of the eight views passed in, only the two switches and the last text view are kept; the
     * layouts, the guideline and the first text view are dropped.
     */
    protected PriceFilterBinding(final Object o, final View view, final int n, final ConstraintLayout constraintLayout, final LinearLayout linearLayout, final LinearLayout linearLayout2, final Guideline guideline, final SwitchMaterial filterSwitchOne, final SwitchMaterial filterSwitchTwo, final TextView textView, final TextView summaryText) {
        super(o, view, n);
        this.filterSwitchOne = filterSwitchOne;
        this.filterSwitchTwo = filterSwitchTwo;
        this.summaryText = summaryText;
    }

    @NonNull
    public static PriceFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PriceFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (PriceFilterBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_filter_price, viewGroup, b, o);
    }

    public Boolean getMapExploration() {
        // Returns the stored flag, not the state of either switch.
        return enabledFlag;
    }

    public PriceFilterViewModel getViewModel() {
        // Returns the view model field, which is null until something assigns it.
        return viewModel;
    }

    public abstract void setMapExploration(final Boolean p0);

    public abstract void setViewModel(final PriceFilterViewModel p0);
}
