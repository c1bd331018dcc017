/*
 * Binds the onboarding layout: a flex root with an action button, a ViewPager2 and a dots
 * indicator. The only binding is the next-click listener on the action button.
 * setNextClickListener stores the listener, sets bit 0x2 and requests a rebind. executeBindings
 * attaches the listener when that bit or the full-rebind bit 0x8 is pending. The pager and
 * indicator are found by id and handed to the superclass, while the button and root are kept
 * privately.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.xitaso.elletra.R;

public class OnboardingBindingImpl extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.onboardingViewPager, 2);
        viewsWithIds.put(R.id.progressIndicator, 3);
    }

    private final MaterialButton actionButton;
    private final FlexboxLayout rootLayout;
    /**
     * Bits: 0x2 means the next-click listener changed, and 0x8 means a full rebind. Mask 0xa in
     * executeBindings covers both.
     */
    private long dirtyFlags;

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 root, 1 action button, 2 pager, 3 indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[2]
                , (DotsIndicator) bindings[3]
        );
        dirtyFlags = -1L;
        rootLayout = (FlexboxLayout) bindings[0];
        rootLayout.setTag(null);
        actionButton = (MaterialButton) bindings[1];
        actionButton.setTag(null);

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
            // Replaces the -1 set in the constructor, so the first pass sees only the full-rebind
            // bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The listeners are set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLastPage(boolean lastPage) {
        // Not bound in this layout
    }
    @Override
    public void setNextClickListener(View.OnClickListener NextClickListener) {
        // buttonClickListener is inherited, and executeBindings reads it from there.
        this.buttonClickListener = NextClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSkipClickListener(View.OnClickListener SkipClickListener) {
        // Not bound in this layout
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener nextClickListener = this.buttonClickListener;

        // Example: after invalidateAll the bits are 0x8, and 0x8 & 0xa is nonzero, so the current
        // listener is attached. If that listener is still null, it replaces any earlier one.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(nextClickListener);
        }
    }
}
