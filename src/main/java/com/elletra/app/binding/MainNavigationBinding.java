/*
 * Abstract binding base for the main navigation layout that keeps only the frame container as a
 * field. The constructor receives the bottom navigation view and the insets frame but does not
 * store them.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elletra.app.feature.custom.WindowInsetsFrameLayout;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;

    protected MainNavigationBinding(Object obj, View view, int i, BottomNavigationView bottomNavigationView, FrameLayout frameLayout, WindowInsetsFrameLayout windowInsetsFrameLayout) {
        super(obj, view, i);
        this.frameContainer = frameLayout;
    }
}
