/*
 * Abstract binding for the RFID charging-key scan layout, which has no variables and exposes no
 * views. Its inflate methods build the concrete binding from
 * R.layout.fragment_scan_charging_key_rfid.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public abstract class FragmentScanChargingKeyRfidBinding extends ViewDataBinding {
  protected FragmentScanChargingKeyRfidBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Convenience overload that supplies the default DataBindingComponent.
   */
  public static FragmentScanChargingKeyRfidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanChargingKeyRfidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<FragmentScanChargingKeyRfidBinding>inflateInternal(inflater, R.layout.fragment_scan_charging_key_rfid, root, attachToRoot, component);
  }
}
