/*
 * Base binding for the post sign-up step screen that exposes a next button, a back button, a step
 * tab strip and a ViewPager2 pager, and creates instances by inflating fragment_post_sign_up. The
 * short inflate overload supplies the default component and the long one performs the inflation
 * and the cast to this type.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.elletra.utils.android.view.step.StepTabLayout;
import com.xitaso.elletra.R;

public abstract class PostSignUpBinding extends ViewDataBinding {
    public final MaterialButton nextButton;
    public final MaterialButton backButton;
    public final StepTabLayout stepTabs;
    public final ViewPager2 pager;

    /**
     * The guideline is accepted but not stored, so only the two buttons, the tabs and the pager
     * are reachable; n is the observed-field count for the base class.
     */
    protected PostSignUpBinding(final Object o, final View view, final int n, final MaterialButton nextButton, final MaterialButton backButton, final Guideline guideline, final StepTabLayout stepTabs, final ViewPager2 pager) {
        super(o, view, n);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.stepTabs = stepTabs;
        this.pager = pager;
    }

    @NonNull
    public static PostSignUpBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostSignUpBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (PostSignUpBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_post_sign_up, viewGroup, b, o);
    }
}
