/*
 * Abstract binding for the start screen layout. It exposes the closest-station card, a flexbox
 * container and the included station-connectors binding. It also holds the StartFragment that the
 * card clicks call and a click listener for the closest-station card. Subclasses implement the two
 * setters that store these values.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.elletra.app.feature.start.StartFragment;
import com.xitaso.elletra.R;

public abstract class MainStartBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialCardView containerClosestStation;
    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * Read by the subclass when a card is clicked; while it is null, those clicks do nothing.
     */
    protected StartFragment viewModel;
    protected View.OnClickListener clickListener;

    /**
     * The connectors parameter is the binding of an included layout, stored as
     * importClosestStation, which is declared at the end of the class.
     */
    protected MainStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , FlexboxLayout flexboxLayout
        , ItemStationConnectorsBinding connectors
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerClosestStation = cardView;
        this.flexboxLayout = flexboxLayout;
        this.importClosestStation = connectors;
    }
    public abstract void setFragment(@Nullable StartFragment ViewModel);
    @Nullable
    public StartFragment getFragment() {
        return viewModel;
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    @NonNull
    public static MainStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainStartBinding)inflateInternal(inflater, R.layout.fragment_main_start, root, attachToRoot, component);
    }
    /**
     * Included layout binding. The subclass forwards invalidation, pending checks, the lifecycle
     * owner and execution to it.
     */
    @NonNull
    public final ItemStationConnectorsBinding importClosestStation;
}
