/*
 * Declares the binding for the station review dialog layout. It keeps the rating bar view as a
 * public field and holds three mutable LiveData values: comment text, rating and an enabled state.
 * A concrete subclass supplies those values through the abstract setters, and the getters return
 * whatever the subclass stored. Callers attach it to a view that is already inflated by calling
 * bind.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class DialogStationReviewBinding extends ViewDataBinding {
  /**
   * Mutable, so whoever holds it can push new text through it as well as read it; the getter
   * returns it as is, so it is null until a subclass stores a value.
   */
  protected androidx.lifecycle.MutableLiveData<String> commentValue;

  protected androidx.lifecycle.MutableLiveData<Float> ratingValue;

  protected androidx.lifecycle.MutableLiveData<Boolean> enabledValue;

  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it; only the rating bar is kept as a view reference.
   */
  protected DialogStationReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setCommentValue(@Nullable androidx.lifecycle.MutableLiveData<String> CommentValue);

  public abstract void setRatingValue(@Nullable androidx.lifecycle.MutableLiveData<Float> RatingValue);

  public abstract void setEnabledValue(@Nullable androidx.lifecycle.MutableLiveData<Boolean> EnabledValue);

  @Nullable
  public androidx.lifecycle.MutableLiveData<String> getCommentValue() {
    return commentValue;
  }

  @Nullable
  public androidx.lifecycle.MutableLiveData<Float> getRatingValue() {
    return ratingValue;
  }

  @Nullable
  public androidx.lifecycle.MutableLiveData<Boolean> getEnabledValue() {
    return enabledValue;
  }

  @NonNull
  public static DialogStationReviewBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, so this is the form to call unless a specific
    // component is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStationReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view against the dialog_station_review layout, then
    // casts it to this type.
    return (DialogStationReviewBinding)bind(component, view, R.layout.dialog_station_review);
  }
}
