/*
 * Abstract binding for the add-car fragment layout, exposing its TabLayout and ViewPager2 as
 * public fields so the fragment can wire them together. The inflate methods build the view from
 * the layout id and return the matching binding. They use either DataBindingUtil's default
 * component or one passed in by the caller.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xitaso.elletra.R;

public abstract class FragmentCarAddBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPagerCarAdd;

    protected FragmentCarAddBinding(final Object bindingComponent, final View view, final int localFieldCount, final TabLayout tabLayout, final EditText editText, final ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPagerCarAdd = viewPager;
    }

    /**
     * The attachToParent flag is passed through, so with true the new view is added to viewGroup
     * during inflation.
     */
    public static FragmentCarAddBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarAddBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (FragmentCarAddBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_car_add, viewGroup, attachToParent, component);
    }
}
