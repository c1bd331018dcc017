/*
 * Binds the five row values of a shop product item to the title, subtitle, quantity and price
 * TextViews and to the add-to-cart button's visibility. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose own bit, or the full-rebind bit 0x20, is set. Nothing is observed,
 * so changes reach the views only through the setters.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

public class ItemShoppingProductSelectionBindingImpl extends ItemShoppingProductSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the image and the decrease button are looked up by id, in slots 6 and 7. The other
        // captured views fill slots 0 to 5.
        viewsWithIds.put(R.id.ivShopProduct, 6);
        viewsWithIds.put(R.id.btQuantityDecrease, 7);
    }

    private final FlexboxLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView quantityView;
    private final TextView priceView;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 price text, 0x8 show-price, 0x10 quantity, 0x20 full
     * rebind. Every access holds this object's lock.
     */
    private long dirtyFlags;

    public ItemShoppingProductSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 root, 1 title, 2 subtitle, 3 add-to-cart, 4 quantity, 5 price, 6 image, 7
        // decrease button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ItemShoppingProductSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[7]
                , (FloatingActionButton) bindings[3]
                , (ImageView) bindings[6]
        );
        dirtyFlags = -1L;
        // The add-to-cart button is bound here, so its tag is cleared like those of the private
        // views. The image and the decrease button are left as found.
        addToCartButton.setTag(null);
        rootLayout = (FlexboxLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        quantityView = (TextView) bindings[4];
        quantityView.setTag(null);
        priceView = (TextView) bindings[5];
        priceView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so a full invalidation rewrites all
            // four texts and the button visibility.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowPrice(Boolean ShowPrice) {
        this.showPrice = ShowPrice;
        synchronized (this) {
            // 0x8 is tested together with 0x20 by mask 0x28, which guards the button visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPriceText(String PriceText) {
        this.priceText = PriceText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setQuantityText(String QuantityText) {
        this.quantityText = QuantityText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = this.titleText;
        String subtitleText = this.subtitleText;
        String priceText = this.priceText;
        Boolean showPrice = this.showPrice;
        String quantityText = this.quantityText;
        int addToCartButtonVisibility = 0;

        if ((dirtyFlags & 0x28L) != 0) {
            // A null showPrice unboxes to false, which hides the add-to-cart button.
            boolean showPriceValue = ViewDataBinding.safeUnbox(showPrice);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= showPriceValue ? 0x80L : 0x40L;
            }
            // 0x0 is View.VISIBLE and 0x4 is View.INVISIBLE. So showPrice true shows the button,
            // while false or null hides it but keeps its space in the layout.
            addToCartButtonVisibility = showPriceValue ? 0x0 : 0x4;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.addToCartButton.setVisibility(addToCartButtonVisibility);
        }
        // Each text is set only when its own bit or 0x20 is pending. Example: after setTitleText
        // alone the bits are 0x1, so only mask 0x21 matches and only the title view changes.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.quantityView, quantityText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted; values arrive through the typed
        // setters instead.
        return false;
    }
}
