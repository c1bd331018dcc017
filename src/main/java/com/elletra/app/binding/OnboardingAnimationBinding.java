/*
 * Base binding for the onboarding animation page that exposes its animation view and leaves
 * setting the title and description to subclasses. Instances come from bind, which looks up the
 * binding for an existing view under the item_onboarding_page_animation layout and casts it to
 * this type.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xitaso.elletra.R;

public abstract class OnboardingAnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    /**
     * title and description are stored for subclass setters; nothing in this class reads them.
     */
    protected String title;
    protected String description;

    protected OnboardingAnimationBinding(final Object o, final View view, final int n, final LottieAnimationView animationView) {
        super(o, view, n);
        this.animationView = animationView;
    }

    public static OnboardingAnimationBinding bind(@NonNull final View view) {
        // Supplies the default component; the overload below does the lookup and cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingAnimationBinding bind(@NonNull final View view, @Nullable final Object o) {
        // bind expects the view to come from item_onboarding_page_animation; other layouts
        // do not map to this type.
        return (OnboardingAnimationBinding)ViewDataBinding.bind(o, view, R.layout.item_onboarding_page_animation);
    }

    public abstract void setTitle(final String p0);

    public abstract void setDescription(final String p0);
}
