/*
 * Declares a binding that exposes a tab layout and a view pager from its root view.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLogo, MaterialToolbar defaultToolbar, TabLayout tabLayout,
      ViewPager viewPager) {
    // Of the four views passed in, only tabLayout and viewPager are kept as fields; the logo
    // container and toolbar arguments are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
