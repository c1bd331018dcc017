/*
 * Holds final references to the image, TariffView and three text views of a connector-details list
 * item, assigned once in the constructor. Callers get an instance from bind on a view already
 * inflated from item_connector_details.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletra.app.feature.connector.widget.TariffView;
import com.xitaso.elletra.R;

public abstract class ItemConnectorDetailsBinding extends ViewDataBinding {
    public final ImageView ivConnectorPicture;

    public final TariffView tariffView;

    public final TextView tvConnectorEvcoId;

    public final TextView tvConnectorName;

    public final TextView tvConnectorSpeed;

    protected ItemConnectorDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageIcon, TariffView tariffView, TextView textPower,
            TextView textPrice, TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment is by position: tvConnectorEvcoId takes textPower, tvConnectorName takes
        // textPrice and tvConnectorSpeed takes textName.
        this.ivConnectorPicture = imageIcon;
        this.tariffView = tariffView;
        this.tvConnectorEvcoId = textPower;
        this.tvConnectorName = textPrice;
        this.tvConnectorSpeed = textName;
    }

    public static ItemConnectorDetailsBinding bind(View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemConnectorDetailsBinding bind(View view, Object component) {
        // The result is cast, so the view must come from item_connector_details for the cast to
        // succeed.
        return (ItemConnectorDetailsBinding) bind(component, view, R.layout.item_connector_details);
    }
}
