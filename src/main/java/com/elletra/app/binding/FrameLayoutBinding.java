/*
 * Abstract binding for a layout whose single exposed view is a FrameLayout, set once by the
 * constructor as the frame field.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  public final FrameLayout frame;

  protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
