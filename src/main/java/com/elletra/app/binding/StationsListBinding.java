/*
 * Base binding for the stations list layout that exposes its recycler list and progress bar, and
 * creates instances by inflating fragment_stations_list. The short inflate overload supplies the
 * default component and the long one performs the inflation and the cast.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class StationsListBinding extends ViewDataBinding {
    public final RecyclerView rvStations;
    public final ProgressBar stationsProgressBar;

    /**
     * Both views are kept in public fields; n is the observed-field count given to the base class.
     */
    protected StationsListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final ProgressBar loadingIndicator) {
        super(o, view, n);
        this.rvStations = recyclerView;
        this.stationsProgressBar = loadingIndicator;
    }

    @NonNull
    public static StationsListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StationsListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (StationsListBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_stations_list, viewGroup, b, o);
    }
}
