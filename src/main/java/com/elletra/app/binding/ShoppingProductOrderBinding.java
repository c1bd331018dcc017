/*
 * Abstract binding base for item_shopping_product_order_overview that exposes the product image
 * and holds title, subtitle and price strings. It attaches to an already inflated view through
 * bind rather than inflating one. Concrete subclasses implement the four setters.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ShoppingProductOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @Nullable
    protected String titleText;
    @Nullable
    protected String subtitleText;
    @Nullable
    protected String priceText;

    protected ShoppingProductOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }

    @NonNull
    public static ShoppingProductOrderBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingProductOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for view under the item_shopping_product_order_overview layout id and
        // casts it to this type.
        return (ShoppingProductOrderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_shopping_product_order_overview);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setPrice(@Nullable String price);

    public abstract void setImageUrl(@Nullable String url);
}
