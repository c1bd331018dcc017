/*
 * Wires six account menu buttons to actions on an AccountMenuFragment. The constructor maps seven
 * views, builds one click listener per button carrying this object and an id, and marks all
 * bindings dirty; executeBindings then attaches the listeners. On a click, onItemClick switches on
 * the id and calls the fragment last passed to setFragment, so the fragment can be set after the
 * listeners are attached.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.extra.account.AccountMenuFragment;
import com.elletra.app.ui.callback.ItemClickListener;

public class AccountMenuBindingImpl extends AccountMenuBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;
    // listeners
    private final OnClickListener mCallback0;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback3;
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback5;

    public AccountMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 for the scroll root and 1 to 6 for the buttons; with no include or id
        // table, every view is located through its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the positional super constructor in this order: 1 first, 4 fourth, 6 sixth,
        // 3 second, 2 third, 5 fifth.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[5]
            );
        // Clears the mapping tags now that the views are held as fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = (OnClickListener) new ItemClickListener(this, 6);
        mCallback1 = (OnClickListener) new ItemClickListener(this, 4);
        mCallback4 = (OnClickListener) new ItemClickListener(this, 5);
        mCallback2 = (OnClickListener) new ItemClickListener(this, 2);
        mCallback5 = (OnClickListener) new ItemClickListener(this, 3);
        mCallback0 = (OnClickListener) new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped; executeBindings
                // acts only on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void setFragment(@Nullable AccountMenuFragment AccountViewModel) {
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a bit set while binding runs survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches listeners; setFragment sets only 0x1 and
        // reattaches nothing, as the listeners read the fragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback0);
            this.secondButton.setOnClickListener(mCallback5);
            this.thirdButton.setOnClickListener(mCallback2);
            this.fourthButton.setOnClickListener(mCallback1);
            this.fifthButton.setOnClickListener(mCallback4);
            this.sixthButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View callbackArg_0) {
        // only execute if the view model is set
        boolean accountViewModelNonNull = null != mAccountViewModel;
        // Clicks before any setFragment do nothing, and an id outside 1 to 6 matches no case.
        if(accountViewModelNonNull) {
            // Example: secondButton holds mCallback5, built with id 3, so tapping it reaches case
            // 3 and opens the car list; ids do not follow button order.
            switch (callbackId) {
                case 1:
                    mAccountViewModel.openAccountDetails();
                break;
                case 2:
                    mAccountViewModel.openPayments();
                break;
                case 3:
                    mAccountViewModel.openCarList();
                break;
                case 4:
                    mAccountViewModel.openKeys();
                break;
                case 5:
                    mAccountViewModel.openChargingHistory();
                break;
                case 6:
                    mAccountViewModel.confirmSignOut();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountViewModel
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as unhandled, so the fragment reaches this binding only through
    // setFragment.
    return false;
  }
}
