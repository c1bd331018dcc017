/*
 * Keeps the account tab header in step with three inputs: the account state, the avatar click
 * listener and the title. Each setter stores its value and calls invalidateAll, which marks
 * everything dirty and schedules a rebind. executeBindings then writes the name, picture, listener
 * and title together on every pass. The tab layout and pager are only handed to the base class and
 * are never bound here.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.elletra.app.feature.account.AccountState;
import com.elletra.app.feature.utils.AvatarPictureKtKt;
import com.google.android.material.tabs.TabLayout;
import com.xitaso.elletra.R;
import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of fragment_account_tabs: the header shows the account state's name and picture and the title; a tap on the
 * picture goes to the click listener. The tabs and pager are looked up by id.
 */
public class ProfileFragmentBindingImpl extends AccountTabsBinding {

    /**
     * Only the tab layout and pager are looked up by id, in slots 3 and 4. mapBindings locates the
     * other slots from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    private final AvatarView avatarView;
    private final TextView titleView;
    @Nullable
    private AccountState accountState;
    private long dirtyFlags = -1;

    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 is the root, 1 the avatar, 2 and 5 text views, 3 the tabs and 4 the
        // pager. Slot 5 is kept only in this class, as the title view.
        super(bindingComponent, root, 0, (AvatarView) bindings[1], (TabLayout) bindings[3], (TextView) bindings[2],
            (ViewPager) bindings[4]);
        avatarView = (AvatarView) bindings[1];
        avatarView.setTag(null);
        nameView.setTag(null);
        titleView = (TextView) bindings[5];
        titleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAccountState(AccountState accountState) {
        // There is no flag per variable, so any setter forces a full rebind. requestRebind merges
        // several calls made before the next frame into one pass.
        this.accountState = accountState;
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        invalidateAll();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // While accountState is still null, as at start before setAccountState is called, the name
        // is cleared and loadPicture receives a null URL.
        nameView.setText(accountState == null ? null : accountState.getName());
        AvatarPictureKtKt.loadPicture(avatarView, accountState == null ? null : accountState.getPictureUrl(), null);
        avatarView.setOnClickListener(clickListener);
        titleView.setText(title);
    }
}
