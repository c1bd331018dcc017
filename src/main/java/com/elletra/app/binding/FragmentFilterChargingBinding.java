/*
 * Binding for the charging filter layout. It exposes only its range bar and a
 * ChargingFilterViewModel variable, which the concrete subclass stores through setFilter. The
 * constructor is handed the layout's flex layouts, rows and labels but keeps none of them. Screens
 * obtain it with inflate on fragment_filter_charging.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;
import com.elletra.app.feature.map.filter.category.charging.ChargingFilterViewModel;
import com.xitaso.elletra.R;

public abstract class FragmentFilterChargingBinding extends ViewDataBinding {
  @NonNull
  public final RangeBar rangeBar;

  /**
   * Read back by getFilter; it stays null until a subclass assigns it.
   */
  protected ChargingFilterViewModel mFilter;

  protected FragmentFilterChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexTwo, FlexboxLayout flexLayout, LinearLayout llCard, LinearLayout llPlug,
      LinearLayout llSupplier, RangeBar rangeBar, TextView tvCard, TextView tvOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeBar = rangeBar;
  }

  @Nullable
  public ChargingFilterViewModel getFilter() {
    return mFilter;
  }

  public abstract void setFilter(@Nullable ChargingFilterViewModel Filter);

  @NonNull
  public static FragmentFilterChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filter_charging; when attachToRoot is true the new view is also added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_charging, root, attachToRoot, component);
  }
}
