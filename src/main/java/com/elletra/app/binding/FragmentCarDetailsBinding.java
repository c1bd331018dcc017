/*
 * Binding for the car details layout. It keeps the save button, the make and model text fields,
 * the car picture and a RecyclerView, plus four read-only LiveData strings (make, model, year and
 * colour) and four click listeners. A subclass implements the abstract setters, which store these
 * values for the layout's expressions, and the getters return whatever was last stored. Screens
 * create it through inflate, which inflates fragment_car_details and returns the matching binding.
 */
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
  public final RecyclerView rvConnectorTypes;

  /**
   * Plain LiveData rather than MutableLiveData, so through this type the binding can only observe
   * these strings, not change them.
   */
  protected LiveData<String> colorValue;

  protected LiveData<String> makeValue;

  protected LiveData<String> modelValue;

  protected LiveData<String> yearValue;

  /**
   * Listeners stay null until a subclass stores them; the getters hand them back unchanged.
   */
  protected View.OnClickListener onAddClick;

  protected View.OnClickListener onDeleteClick;

  protected View.OnClickListener onRetryClick;

  protected View.OnClickListener onSaveClick;

  /**
   * The constructor receives every id'd view of the layout but keeps only five as fields; the two
   * cards, the three input layouts and the colour field are accepted and dropped. The rvPhotos
   * argument is stored under the name rvConnectorTypes.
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
    this.rvConnectorTypes = rvPhotos;
  }

  @NonNull
  public static FragmentCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot follows LayoutInflater rules, so with
    // false the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_car_details and returns its binding; its generic return
    // type lets the result be returned without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_details, root, attachToRoot, component);
  }

  /**
   * Setters are abstract, so the concrete binding decides how each value is stored and when the
   * layout is rebound.
   */
  public abstract void setOnRetryClick(@Nullable View.OnClickListener OnRetryClick);

  public abstract void setOnAddClick(@Nullable View.OnClickListener OnAddClick);

  public abstract void setOnDeleteClick(@Nullable View.OnClickListener OnDeleteClick);

  public abstract void setOnSaveClick(@Nullable View.OnClickListener OnSaveClick);

  public abstract void setColorValue(@Nullable LiveData<String> ColorValue);

  public abstract void setMakeValue(@Nullable LiveData<String> MakeValue);

  public abstract void setModelValue(@Nullable LiveData<String> ModelValue);

  public abstract void setYearValue(@Nullable LiveData<String> YearValue);

  @Nullable
  public View.OnClickListener getOnRetryClick() {
    return onRetryClick;
  }

  @Nullable
  public View.OnClickListener getOnAddClick() {
    return onAddClick;
  }

  @Nullable
  public View.OnClickListener getOnDeleteClick() {
    return onDeleteClick;
  }

  @Nullable
  public LiveData<String> getMakeValue() {
    return makeValue;
  }

  @Nullable
  public LiveData<String> getModelValue() {
    return modelValue;
  }

  @Nullable
  public LiveData<String> getYearValue() {
    return yearValue;
  }

  @Nullable
  public LiveData<String> getColorValue() {
    return colorValue;
  }
}
