/*
 * Abstract binding for a layout holding a MaterialCardView and a nested ItemChargingInfoBinding.
 * The constructor stores its content argument as containerPaymentMethod, and neither field is
 * reassigned afterwards.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final ItemChargingInfoBinding containerPaymentMethod;

  protected MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ItemChargingInfoBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.containerPaymentMethod = content;
  }
}
