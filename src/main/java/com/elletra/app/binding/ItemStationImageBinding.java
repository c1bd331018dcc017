/*
 * Binding for a station image item. It exposes its single ImageView, has no variables, and is
 * obtained from a view that is already inflated through bind against item_station_image.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class ItemStationImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStationImage;

  protected ItemStationImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStationImage = ivStationImage;
  }

  @NonNull
  public static ItemStationImageBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against item_station_image, then casts it to this
    // type.
    return (ItemStationImageBinding)bind(component, view, R.layout.item_station_image);
  }
}
