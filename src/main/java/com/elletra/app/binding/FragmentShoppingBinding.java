/*
 * Declares the typed binding of the shopping layout. The step tabs and the pager are fixed view
 * references. The next button's enabled state, text and click listener, and the back listener, are
 * variables. Getters read the stored fields. Every setter is abstract, so the concrete binding
 * decides how it stores a value and when it requests a rebind.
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
import com.elletra.utils.android.view.step.StepTabLayout;
import com.xitaso.elletra.R;

/**
 * Binding of fragment_shopping: the shop's steps above their pager, with the back and next buttons below.
 */
public abstract class FragmentShoppingBinding extends ViewDataBinding {
    @NonNull
    public final StepTabLayout stepTabLayout;
    @NonNull
    public final ViewPager2 viewPagerShopping;

    /**
     * Holds false until setNextEnabled runs.
     */
    protected boolean nextEnabled;
    /**
     * Null until set, as the Nullable getters warn callers.
     */
    @Nullable
    protected String nextText;
    @Nullable
    protected View.OnClickListener nextClickListener;
    @Nullable
    protected View.OnClickListener backClickListener;

    /**
     * localFieldCount is the number of observable fields the subclass watches; this base only
     * stores the two views.
     */
    protected FragmentShoppingBinding(Object bindingComponent, View root, int localFieldCount,
                                      StepTabLayout stepTabLayout, ViewPager2 viewPagerShopping) {
        super(bindingComponent, root, localFieldCount);
        this.stepTabLayout = stepTabLayout;
        this.viewPagerShopping = viewPagerShopping;
    }

    public boolean getNextEnabled() {
        return nextEnabled;
    }

    @Nullable
    public String getNextText() {
        return nextText;
    }

    @Nullable
    public View.OnClickListener getNextClickListener() {
        return nextClickListener;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public abstract void setNextEnabled(boolean nextEnabled);

    public abstract void setNextText(@Nullable String nextText);

    public abstract void setNextClickListener(@Nullable View.OnClickListener nextClickListener);

    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);

    @NonNull
    public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the scanner binding, there is no overload that takes a component; the default
        // component is always used.
        return ViewDataBinding.<FragmentShoppingBinding>inflateInternal(inflater, R.layout.fragment_shopping, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
