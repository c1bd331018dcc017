/*
 * Base binding for a shop product row. It holds five values for a subclass to bind: the show-price
 * flag and the title, subtitle, quantity and price texts. It also holds the decrease and
 * add-to-cart buttons and the product image. Values are set through abstract setters, so the
 * subclass can mark the matching view dirty. bind attaches to an already inflated view of
 * R.layout.item_shopping_product_selection.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public abstract class ItemShoppingProductSelectionBinding extends ViewDataBinding {
  protected Boolean showPrice;

  protected String priceText;

  protected String titleText;

  protected String quantityText;

  protected String subtitleText;

  public final FloatingActionButton decreaseButton;

  public final FloatingActionButton addToCartButton;

  public final ImageView ivShopProduct;

  protected ItemShoppingProductSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btQuantityDecrease,
      FloatingActionButton addToCartButton, ImageView ivShopProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter btQuantityDecrease is stored as decreaseButton.
    this.decreaseButton = btQuantityDecrease;
    this.addToCartButton = addToCartButton;
    this.ivShopProduct = ivShopProduct;
  }

  public abstract void setShowPrice(Boolean showPrice);

  public abstract void setPriceText(String priceText);

  public abstract void setTitleText(String titleText);

  public abstract void setQuantityText(String quantityText);

  public abstract void setSubtitleText(String subtitleText);

  public static ItemShoppingProductSelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingProductSelectionBinding bind(View view, Object component) {
    return (ItemShoppingProductSelectionBinding) ViewDataBinding.bind(component, view, R.layout.item_shopping_product_selection);
  }
}
