/*
 * Binding for one connector type item. It keeps references to the card container, the connector
 * image and the name label so callers can set them directly, and it has no bound variables. It is
 * attached to an item view that is already inflated through bind.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public abstract class ItemConnectorTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardConnectorContainer;

  @NonNull
  public final ImageView ivConnectorPicture;

  @NonNull
  public final TextView tvConnectorName;

  protected ItemConnectorTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardConnectorContainer, ImageView ivConnectorPicture,
      TextView tvConnectorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConnectorContainer = cardConnectorContainer;
    this.ivConnectorPicture = ivConnectorPicture;
    this.tvConnectorName = tvConnectorName;
  }

  @NonNull
  public static ItemConnectorTypeBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConnectorTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves or creates the binding for view against item_connector_type, then casts it to this
    // type.
    return (ItemConnectorTypeBinding)bind(component, view, R.layout.item_connector_type);
  }
}
