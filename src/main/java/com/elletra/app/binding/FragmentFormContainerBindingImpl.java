/*
 * Connects the form container's skip and next buttons to a FormActions. Two listeners are created
 * once, with ids 1 and 2, and are attached in executeBindings only when the invalidate-all bit 2
 * is set. Each click reads the current actions field, so changing actions takes effect on the next
 * click without a view update. setActions sets bit 1 and requests a rebind, but executeBindings
 * does not test that bit.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elletra.app.feature.utils.form.container.FormActions;
import com.elletra.app.ui.callback.ItemClickListener;
import com.xitaso.elletra.R;

public class FragmentFormContainerBindingImpl extends FragmentFormContainerBinding implements ItemClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final View.OnClickListener skipClickListener;
    private final View.OnClickListener nextClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container and the flow are found by id at indices 3 and 4; the scroll view and both
        // buttons take indices 0 to 2.
        sViewsWithIds.put(R.id.containerFragment, 3);
        sViewsWithIds.put(R.id.buttonsFlow, 4);
    }

    public FragmentFormContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFormContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (Flow) bindings[4], (FrameLayout) bindings[3]);
        mDirtyFlags = -1;
        skipButton.setTag(null);
        nextButton.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
        // Id 1 leads to onSkip and id 2 to onNext in onItemClick.
        skipClickListener = new ItemClickListener(this, 1);
        nextClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning the variable does not belong to this layout.
        if (27 == variableId) {
            setActions((FormActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActions(FormActions actions) {
        this.actions = actions;
        synchronized (this) {
            // Bit 1 makes hasPendingBindings true and triggers a rebind, although executeBindings
            // applies nothing for it.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidate-all attaches the listeners; after that they stay, since they read
        // actions at click time.
        if ((dirtyFlags & 2) != 0) {
            skipButton.setOnClickListener(skipClickListener);
            nextButton.setOnClickListener(nextClickListener);
        }
    }

    @Override
    public final void onItemClick(int id, View v) {
        FormActions actions;
        switch (id) {
            case 1:
                actions = this.actions;
                // When no actions have been set, the click is ignored.
                if ((actions != null ? true : false)) {
                    actions.onSkip();
                }
                break;
            case 2:
                actions = this.actions;
                if ((actions != null ? true : false)) {
                    actions.onNext();
                }
                break;
        }
    }
}
