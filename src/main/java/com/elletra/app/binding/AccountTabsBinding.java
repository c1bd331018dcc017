/*
 * Abstract data-binding base for the account tabs layout. inflate hands off to
 * inflateWithComponent with the default binding component. That method inflates
 * fragment_account_tabs through ViewDataBinding.inflateInternal and casts the result, so the
 * binding created for that layout must be an AccountTabsBinding that implements the three setters.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elletra.app.feature.account.AccountState;
import com.xitaso.elletra.R;

import xyz.schwaab.avvylib.AvatarView;

public abstract class AccountTabsBinding extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final TabLayout tabLayout;
    protected String title;
    public final ViewPager viewPager;
    public final TextView nameView;

    /**
     * z is passed on as the attach-to-parent flag; when true, the inflated root is added to
     * viewGroup.
     */
    public static AccountTabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountTabsBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AccountTabsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_account_tabs, viewGroup, z, obj);
    }

    public abstract void setAccountState(AccountState accountState);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setTitle(String str);

    /**
     * obj is the binding component and i the count of observed fields; both go straight to
     * ViewDataBinding.
     */
    protected AccountTabsBinding(Object obj, View view, int i, AvatarView avatarView, TabLayout tabLayout, TextView textView, ViewPager viewPager) {
        super(obj, view, i);
        this.tabLayout = tabLayout;
        this.nameView = textView;
        this.viewPager = viewPager;
    }
}
