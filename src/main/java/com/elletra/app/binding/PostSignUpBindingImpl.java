/*
 * Hands the post-sign-up layout's five id-mapped views (step tabs, pager, guideline and two
 * buttons) to the superclass. The layout binds no expressions, so the dirty-flag cycle only
 * records that a pass is due and then clears it.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.elletra.utils.android.view.step.StepTabLayout;
import com.xitaso.elletra.R;

public class PostSignUpBindingImpl extends PostSignUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from these ids; only slot 0, the root, is found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stepsLayout, 1);
        sViewsWithIds.put(R.id.viewPagerPostSignUp, 2);
        sViewsWithIds.put(R.id.guidelineFormButtons, 3);
        sViewsWithIds.put(R.id.buttonSkip, 4);
        sViewsWithIds.put(R.id.buttonConfirm, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PostSignUpBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    private PostSignUpBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No local fields are observed, which matches onFieldChange returning false.
        super(component, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (Guideline) bindings[3]
            , (StepTabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. The pass only resets the flags, so
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables.
        return false;
    }
}
