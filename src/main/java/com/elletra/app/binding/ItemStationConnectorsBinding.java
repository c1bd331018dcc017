/*
 * Holds final references to the chip, two images, nested connector list and two text views of a
 * station-connectors list item, assigned once in the constructor. Callers obtain it through bind
 * on a view inflated from item_station_connectors, using either the default or an explicit binding
 * component.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.xitaso.elletra.R;

public abstract class ItemStationConnectorsBinding extends ViewDataBinding {
    public final Chip chipDistance;

    public final ImageView ivCompany;

    public final ImageView imageRight;

    public final RecyclerView rvConnectorsDetails;

    public final TextView tvPrimaryText;

    public final TextView tvSecondaryText;

    protected ItemStationConnectorsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Chip chipStatus, ImageView imageLeft, ImageView imageRight,
            RecyclerView listConnectors, TextView textTitle, TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by position, not by matching names: chipDistance takes chipStatus
        // and ivCompany takes imageLeft.
        this.chipDistance = chipStatus;
        this.ivCompany = imageLeft;
        this.imageRight = imageRight;
        // The nested RecyclerView for connector details; its adapter is not set here.
        this.rvConnectorsDetails = listConnectors;
        this.tvPrimaryText = textTitle;
        this.tvSecondaryText = textSubtitle;
    }

    public static ItemStationConnectorsBinding bind(View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStationConnectorsBinding bind(View view, Object component) {
        // The cast requires the view to have been inflated from item_station_connectors.
        return (ItemStationConnectorsBinding) bind(component, view, R.layout.item_station_connectors);
    }
}
