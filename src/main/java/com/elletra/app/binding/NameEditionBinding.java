/*
 * Keeps typed references to the first and last name inputs and a progress bar of the name edition
 * layout. inflate builds the view from R.layout.fragment_name_edition and returns it as this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class NameEditionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstNameInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText lastNameInput;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  // the two layouts are not kept as fields
  protected NameEditionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.textfield.TextInputLayout cancelButton
      , com.google.android.material.textfield.TextInputLayout firstNameLayout
      , com.google.android.material.textfield.TextInputEditText firstNameInput
      , com.google.android.material.textfield.TextInputEditText lastNameInput
      , android.widget.ProgressBar confirmButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    // The ProgressBar argument named confirmButton is the value stored in the progressBar field.
    this.progressBar = confirmButton;
  }

  @NonNull
  public static NameEditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static NameEditionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (NameEditionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_name_edition, root, attachToRoot, bindingComponent);
  }
}
