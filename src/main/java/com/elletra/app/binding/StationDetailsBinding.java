/*
 * Abstract binding base for a station details view that exposes two images, a chip, two
 * RecyclerViews and two text views as final public fields. It also holds four bound values in
 * protected fields: status text, connector name, name and a favorite flag. Concrete subclasses
 * implement the four setters.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public abstract class StationDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final Chip filterChip;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView rvConnectorAvailability;
    @NonNull
    public final RecyclerView rvPriceComponents;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView nameView;
    @Nullable
    protected String statusText;
    @Nullable
    protected String connectorName;
    @Nullable
    protected String name;
    @Nullable
    protected Boolean favorite;

    /**
     * Assigns parameters to fields by position: mapIcon becomes imageView, connectorList becomes
     * rvConnectorAvailability and tagList becomes rvPriceComponents. Subclasses must therefore
     * pass views in this order.
     */
    protected StationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pictureView, Chip filterChip, ImageView mapIcon, RecyclerView connectorList, RecyclerView tagList, TextView distanceView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.filterChip = filterChip;
        this.imageView = mapIcon;
        this.rvConnectorAvailability = connectorList;
        this.rvPriceComponents = tagList;
        this.distanceView = distanceView;
        this.nameView = nameView;
    }

    /**
     * Parameter names differ from the method names (setDistance takes name, setTitle takes
     * connectorName, setAddress takes status); which protected field each one fills is left to the
     * implementation.
     */
    public abstract void setDistance(@Nullable String name);

    public abstract void setFavorite(@Nullable Boolean favorite);

    public abstract void setTitle(@Nullable String connectorName);

    public abstract void setAddress(@Nullable String status);
}
