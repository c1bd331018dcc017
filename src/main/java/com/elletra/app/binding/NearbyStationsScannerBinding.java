/*
 * Abstract binding base for fragment_nearby_stations_scanner that exposes its station RecyclerView
 * and holds an empty-state LiveData. Concrete subclasses implement setEmptyStateLive.
 * getEmptyStateLive returns the protected field, which stays null until assigned.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.xitaso.elletra.R;

public abstract class NearbyStationsScannerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvStationsNearby;
    @Nullable
    protected LiveData<Boolean> emptyStateLive;

    protected NearbyStationsScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView stationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvStationsNearby = stationList;
    }

    @NonNull
    public static NearbyStationsScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NearbyStationsScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, and the result is the
        // binding registered for the layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nearby_stations_scanner, root, attachToRoot, bindingComponent);
    }

    /**
     * The getter below reads emptyStateLive, so an implementation must store its argument there.
     */
    public abstract void setEmptyStateLive(LiveData<Boolean> emptyState);

    public LiveData<Boolean> getEmptyStateLive() {
        return emptyStateLive;
    }
}
