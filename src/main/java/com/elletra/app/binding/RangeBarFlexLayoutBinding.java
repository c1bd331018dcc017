/*
 * Base binding for a layout with a flex container, a RangeBar and a start label. The constructor
 * receives all three but passes only the component, root and field count on to ViewDataBinding.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;

public abstract class RangeBarFlexLayoutBinding extends ViewDataBinding {
  protected RangeBarFlexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexLayout, RangeBar rbSeekbar, TextView tvSeekbarStart) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
