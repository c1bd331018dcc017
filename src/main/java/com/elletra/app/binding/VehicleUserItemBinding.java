/*
 * Base type for one vehicle card in a list. It exposes the card and its picture view, and holds
 * three values that the abstract setters store for the concrete binding to show. bind attaches a
 * binding to an already inflated card view.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

/**
 * Binding for one of the user's vehicles in a list (item_vehicle_user): the card, its picture and
 * three texts set through the setters that VehicleCardBinding implements.
 */
public abstract class VehicleUserItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardUserVehicle;
    @NonNull
    public final ImageView ivCarPicture;

    /**
     * Written only by the subclass setters, which accept null for each value.
     */
    protected String title;
    protected String subtitle;
    protected String iconUrl;

    protected VehicleUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardUserVehicle, ImageView ivCarPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardUserVehicle = cardUserVehicle;
        this.ivCarPicture = ivCarPicture;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setIconUrl(@Nullable String iconUrl);

    @NonNull
    public static VehicleUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this class. The
        // layout id decides which concrete binding is made.
        return (VehicleUserItemBinding) ViewDataBinding.bind(component, view, R.layout.item_vehicle_user);
    }
}
