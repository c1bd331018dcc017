/*
 * Binds a dialog layout, keeping only its confirm button as a field and declaring confirm and
 * cancel click listeners for a subclass to set. inflate always builds the view with no parent and
 * without attaching it, so the caller must place the returned root view itself.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class FlatrateGermanyDialogBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  // variables
  protected View.OnClickListener confirmClickListener;
  /**
   * Neither listener is read in this class; only the subclass's setters use them.
   */
  protected View.OnClickListener cancelClickListener;

  public abstract void setConfirmClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setCancelClickListener(@Nullable View.OnClickListener clickListener);

  // only the button is kept as a field
  protected FlatrateGermanyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView cardView
      , com.google.android.material.button.MaterialButton confirmButton
      , android.widget.TextView titleText
      , android.widget.TextView stationsText
      , com.google.android.flexbox.FlexboxLayout supportedBrandsLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FlatrateGermanyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FlatrateGermanyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // Because root is null, the root's layout parameters in the layout file are not resolved
    // against any parent.
    return (FlatrateGermanyDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_flatrate_germany, null, false, bindingComponent);
  }
}
