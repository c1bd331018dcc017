/*
 * Abstract binding for the fragment_onboarding layout that exposes its ViewPager2 and dots
 * indicator. It declares setters, implemented by subclasses, for a last-page flag and for the next
 * and skip click listeners. The inflate overloads build the concrete binding from that layout.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.xitaso.elletra.R;

 public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  protected View.OnClickListener buttonClickListener;

  @NonNull
  public final DotsIndicator dotsIndicator;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, DotsIndicator dotsIndicator) {
    // The views come from the subclass that located them in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.dotsIndicator = dotsIndicator;
  }

  public abstract void setLastPage(boolean lastPage);

  public abstract void setNextClickListener(@Nullable View.OnClickListener nextClickListener);

  public abstract void setSkipClickListener(@Nullable View.OnClickListener skipClickListener);

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_onboarding, attaching it to root only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }
}
