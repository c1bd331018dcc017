package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xitaso.elletra.R;

/**
 * Binding for the car details form; only five of the views passed in are kept as fields.
 */
public abstract class FragmentCarDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final TextInputEditText etMake;

  @NonNull
  public final TextInputEditText etModel;

  @NonNull
  public final ImageView ivCarPicture;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * Values the subclass reads when binding; each is set through the matching abstract setter.
   */
  protected LiveData<String> mColorValue;

  protected LiveData<String> mMakeValue;

  protected LiveData<String> mModelValue;

  protected LiveData<String> mYearValue;

  protected View.OnClickListener mOnAddClick;

  protected View.OnClickListener mOnDeleteClick;

  protected View.OnClickListener mOnPictureClick;

  /**
   * There is a field for the picture click listener but no abstract setter for it in this class.
   */
  protected View.OnClickListener mOnSaveClick;

  /**
   * The cards, input layouts and colour field are accepted but not stored, so no field exposes
   * them.
   */
  protected FragmentCarDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardColor, TextInputLayout tilMake, TextInputLayout tilModel,
      TextInputLayout tilYear, MaterialCardView cardPhotos, FloatingActionButton fabSave,
      TextInputEditText etMake, TextInputEditText etModel, ImageView ivCarPicture,
      RecyclerView rvPhotos, AutoCompleteTextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSave = fabSave;
    this.etMake = etMake;
    this.etModel = etModel;
    this.ivCarPicture = ivCarPicture;
    this.rvPhotos = rvPhotos;
  }

  @NonNull
  public static FragmentCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_details, root, attachToRoot, component);
  }

  public abstract void setOnAddClick(@Nullable View.OnClickListener OnAddClick);

  public abstract void setOnDeleteClick(@Nullable View.OnClickListener OnDeleteClick);

  public abstract void setOnSaveClick(@Nullable View.OnClickListener OnSaveClick);

  public abstract void setColorValue(@Nullable LiveData<String> ColorValue);

  public abstract void setMakeValue(@Nullable LiveData<String> MakeValue);

  public abstract void setModelValue(@Nullable LiveData<String> ModelValue);

  public abstract void setYearValue(@Nullable LiveData<String> YearValue);
}
