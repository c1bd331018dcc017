/*
 * Binding for one search suggestion item that exposes its card, image and two text views so they
 * can be filled directly. bind wraps an item view that is already inflated, using the default
 * binding component or a given one.
 */
package com.elletra.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public abstract class SearchSuggestionItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvSearchSuggestionPrimary;
    @NonNull
    public final TextView tvSearchSuggestionSecondary;

    /**
     * The title and subtitle views are stored as the primary and secondary suggestion text views.
     */
    protected SearchSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.tvSearchSuggestionPrimary = titleView;
        this.tvSearchSuggestionSecondary = subtitleView;
    }

    public static SearchSuggestionItemBinding bind(@NonNull View root) {
        // Delegates using the default binding component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSuggestionItemBinding bind(@NonNull View root, @Nullable Object component) {
        // Creates the binding registered for the suggestion item layout over root and casts it to
        // this type.
        return (SearchSuggestionItemBinding)ViewDataBinding.bind(component, root, R.layout.item_search_suggestion);
    }
}
