/*
 * Binds the charging history layout to a ChargingHistoryFragment. Two ItemClickListener instances,
 * created with ids 1 and 2, route clicks on the next and previous buttons back into onItemClick.
 * That method calls openSessionsScreen or openBillsScreen on whatever fragment is stored at click
 * time. Dirty bits guarded by synchronized(this) record pending work: invalidateAll sets 0x2,
 * which makes executeBindings attach the listeners, and setFragment sets 0x1. setVariable with id
 * 27 also ends in setFragment.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.extra.account.ChargingHistoryFragment;
import com.elletra.app.ui.callback.ItemClickListener;

public class AccountChargingHistoryBindingImpl extends AccountChargingHistoryBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FlexboxLayout flexboxLayout;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away.
     */
    private long dirtyFlags = -1;

    public AccountChargingHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the FlexboxLayout, 1 the next button, 2 the previous
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountChargingHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as previousButton and slot 1 as nextButton. A local field count of zero
        // means no observable fields are tracked.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1]);

        // Clears the tags mapBindings used to find the views, since the views are now held in
        // fields.
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.flexboxLayout = (FlexboxLayout) bindings[0];
        this.flexboxLayout.setTag(null);
        setRootTag(root);
        // executeBindings puts listener 1 on the next button and listener 2 on the previous one.
        // So a next click arrives as id 1 (sessions) and a previous click as id 2 (bills).
        this.primaryClickListener = new ItemClickListener(this, 1);
        this.secondaryClickListener = new ItemClickListener(this, 2);
        // Queues the first binding pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable ChargingHistoryFragment AccountViewModel) {
        this.accountViewModel = AccountViewModel;
        synchronized (this) {
            // Bit 0x1 marks the fragment as changed. executeBindings acts only on 0x2 because the
            // listeners read the field at click time.
            dirtyFlags |= 0x1L;
        }
        // Reports property id 27, the same id that setVariable maps to this setter.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int itemPosition, View itemView) {
        // positions are the ids given to the click listeners in the constructor
        switch (itemPosition) {
            case 2: {
                // The field is copied to a local so the null check and the call use one reference.
                // A click before any fragment is set does nothing.
                ChargingHistoryFragment accountViewModel = this.accountViewModel;
                boolean accountViewModelJavaLangObjectNull = false;
                accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
                if (accountViewModelJavaLangObjectNull) {
                    accountViewModel.openBillsScreen();
                }
                break;
            }
            case 1: {
                ChargingHistoryFragment accountViewModel = this.accountViewModel;
                boolean accountViewModelJavaLangObjectNull = false;
                accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
                if (accountViewModelJavaLangObjectNull) {
                    accountViewModel.openSessionsScreen();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (27 == variableId) {
            setFragment((ChargingHistoryFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a bit set by a setter after this point
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (0x2) reattaches the listeners. A new fragment needs no
        // reattachment because the listeners look it up when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(this.primaryClickListener);
            this.previousButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending fragment bit with the
            // full-invalidation bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
