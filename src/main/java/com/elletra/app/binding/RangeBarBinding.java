/*
 * Base binding for a RangeBar layout. Of its constructor arguments, only the component, root and
 * field count reach ViewDataBinding.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;

public abstract class RangeBarBinding extends ViewDataBinding {
  protected RangeBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeBar rbSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
