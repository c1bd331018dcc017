/*
 * Fills three TextViews of a product item from three strings: the setTitle value goes to
 * titleView, the setSubtitle value to subtitleView and the setPrice value to priceView. Each
 * setter goes through its own dirty bit and a rebind, while setImageUrl does nothing. The image
 * view is found by its id and handed to the base binding, but it is never written here. Bit 0x10
 * stands for a full rebind and is set by the constructor.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xitaso.elletra.R;

 public class ProductItemBindingImpl extends ShoppingProductOrderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivShopProduct, 4);
    }

    private final com.google.android.flexbox.FlexboxLayout containerLayout;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView priceView;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x8 price. Bit 0x4 is never set.
     */
    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.containerLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stored in the field priceText, which executeBindings reads into its local titleText and
        // writes to titleView.
        this.priceText = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    /**
     * Sets no bit and requests no rebind, so the passed URL is dropped and the image view keeps
     * whatever it already shows.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        // not bound in this layout
    }


    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        // Stored in the field titleText, which executeBindings reads into its local priceText and
        // writes to priceView.
        this.titleText = Price;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized(this) {
           dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals swap the field names back, so each view gets the value of its own setter.
        // Example: setPrice alone gives flags 0x8, only the 0x18 check passes, and only priceView
        // changes.
        java.lang.String titleText = this.priceText;
        java.lang.String subtitleText = this.subtitleText;
        java.lang.String priceText = this.titleText;

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change reaches this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
