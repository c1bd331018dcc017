/*
 * Abstract binding for the shopping overview layout. It exposes a floating action button, an
 * image, a list and a section info view. It also holds the values set for the layout: a click
 * handler, a title, a subtitle, a footer and a LiveData<Boolean> status. The five setters are
 * abstract, and inflate creates the concrete binding from the layout with the default component or
 * with a given one.
 */
package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elletra.utils.android.view.SectionInfoView;
import com.xitaso.elletra.R;

public abstract class ShoppingOverviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FloatingActionButton fabButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SectionInfoView sectionInfoView;

    protected View.OnClickListener clickHandler;
    protected String title;
    protected String subtitle;
    protected LiveData<Boolean> status;
    protected String footer;

    /**
     * Receives the four views from the subclass's mapped view array. localFieldCount goes to the
     * base, which sizes its table of observed fields from it.
     */
    protected ShoppingOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fabButton
        , ImageView imageView
        , RecyclerView recyclerView
        , SectionInfoView sectionInfoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabButton = fabButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.sectionInfoView = sectionInfoView;
    }
    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
    public abstract void setStatus(@Nullable LiveData<Boolean> Status);
    public abstract void setFooter(@Nullable String Footer);
    @NonNull
    public static ShoppingOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShoppingOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and the result is cast to this type.
        return (ShoppingOverviewBinding)inflateInternal(inflater, R.layout.fragment_shopping_overview, root, attachToRoot, component);
    }
}
