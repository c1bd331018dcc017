/*
 * Holds typed references to the views of the address form and an AddressFormData variable, so
 * screen code can read and fill the fields without looking views up by id. A concrete subclass
 * hands the views to the constructor and implements setAddressDetails. Callers get an instance
 * through inflate, which builds R.layout.fragment_address_edition and returns it cast to this
 * type. The view fields are final and set once, so they refer to the same views for the life of
 * the binding.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elletra.app.feature.extra.account.details.address.AddressFormData;
import com.xitaso.elletra.R;

/**
 * Abstract: it keeps the views but binds no data itself. setAddressDetails is left to a subclass,
 * and the value it works with sits in the protected mAddressDetails.
 */
public abstract class AddressEditionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout containerInputVat;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText cityInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText countryInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout containerInputFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText houseNumberInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstNameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastNameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout streetLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText streetInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneInput;

  /**
   * Set from the constructor argument named countryLayout, an AutoCompleteTextView that is a
   * separate view from the countryInput text field.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView countryDropdown;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout containerInputLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText zipInput;

  // variables
  protected AddressFormData mAddressDetails;

  // the first layout is not kept as a field
  protected AddressEditionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textfield.TextInputLayout cancelButton
      , com.google.android.material.textfield.TextInputLayout streetLayout
      , com.google.android.material.textfield.TextInputLayout containerInputFirstName
      , com.google.android.material.textfield.TextInputLayout containerInputLastName
      , com.google.android.material.textfield.TextInputLayout containerInputVat
      , com.google.android.material.textfield.TextInputEditText streetInput
      , com.google.android.material.textfield.TextInputEditText houseNumberInput
      , com.google.android.material.textfield.TextInputEditText zipInput
      , com.google.android.material.textfield.TextInputEditText cityInput
      , com.google.android.material.textfield.TextInputEditText countryInput
      , com.google.android.material.textfield.TextInputEditText firstNameInput
      , com.google.android.material.textfield.TextInputEditText lastNameInput
      , com.google.android.material.textfield.TextInputEditText phoneInput
      , android.widget.AutoCompleteTextView countryLayout
      ) {
    // The base class is set up first with the count of observable fields this binding tracks;
    // after that the view arguments only need to be stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.streetLayout = streetLayout;
    this.containerInputFirstName = containerInputFirstName;
    this.containerInputLastName = containerInputLastName;
    this.containerInputVat = containerInputVat;
    this.streetInput = streetInput;
    this.houseNumberInput = houseNumberInput;
    this.zipInput = zipInput;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.countryDropdown = countryLayout;
  }
  /**
   * Implemented by the subclass; the annotation allows null.
   */
  public abstract void setAddressDetails(@Nullable AddressFormData addressDetails);

  @NonNull
  public static AddressEditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so most callers need only this
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AddressEditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates the address edition layout and casts the result. If attachToRoot is true the view
    // is added to root; otherwise root only supplies layout parameters.
    return (AddressEditionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_edition, root, attachToRoot, bindingComponent);
  }
}
