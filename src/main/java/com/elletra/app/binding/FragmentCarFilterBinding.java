/*
 * Base binding for the car filter layout that exposes the add button and the recycler list to
 * callers and creates instances by inflating fragment_car_filter. Both inflate overloads end in
 * inflateInternal, and the shorter one supplies the default binding component. The cast on the
 * result holds only if the class created for that layout extends this type.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public abstract class FragmentCarFilterBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView rvCarList;

    /**
     * The text view is accepted but not kept, so only the button and the list are reachable
     * through fields; n is the observed-field count passed to the base class.
     */
    protected FragmentCarFilterBinding(final Object o, final View view, final int n, final FloatingActionButton fab, final RecyclerView carList, final TextView textView) {
        super(o, view, n);
        this.fab = fab;
        this.rvCarList = carList;
    }

    @NonNull
    public static FragmentCarFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (FragmentCarFilterBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_car_filter, viewGroup, b, o);
    }
}
