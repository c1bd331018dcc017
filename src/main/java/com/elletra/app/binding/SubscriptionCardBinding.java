/*
 * Binds a card layout whose MaterialCardView wraps an included item_subscription layout, held as a
 * UserProfileBinding child. The child is registered as a contained binding and observed as local
 * field 0, so its changes arrive in onFieldChange and set dirty bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child. As a
 * result, the card and its include are invalidated, checked, given a lifecycle owner and rebound
 * together.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class SubscriptionCardBinding extends SubscriptionCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the card root. The include named item_subscription gets binding slot 1 and
        // comes from R.layout.item_subscription.
        sIncludes.setIncludes(0, new String[]{"item_subscription"}, new int[]{1}, new int[]{R.layout.item_subscription});
        sViewsWithIds = null;
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags = -1;

    public SubscriptionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubscriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1, (UserProfileBinding) bindings[1]);

        // Makes this binding the container of the include, so the child's bindings run through
        // executeBindingsOn below.
        setContainedBinding(this.itemSubscription);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its next pass refresh all of its views, not only
        // the card's state.
        itemSubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending for the card, even when the card's
        // own bits are clear.
        if (itemSubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSubscription((UserProfileBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSubscription(UserProfileBinding ItemSubscription, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records that the include changed. executeBindings clears it and leaves
                // the work to the child.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without forwarding, LiveData bound in the included layout would not be observed.
        this.itemSubscription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The card binds no expressions of its own, so it clears its bits and hands all work
            // to the child.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(itemSubscription);
    }

    /* flag mapping
        flag 0 (0x1L): itemSubscription
        flag 1 (0x2L): null
    flag mapping end*/
}
