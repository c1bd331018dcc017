/*
 * Keeps the shop pager's two buttons in step with four values: the next button's enabled state,
 * text and listener, and the back button's listener. Each setter stores its value in a field
 * inherited from the base class and marks everything dirty. executeBindings then writes all four
 * values on every pass. The step tabs and pager are only found by id and passed to the base class.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.elletra.utils.android.view.step.StepTabLayout;
import com.google.android.material.button.MaterialButton;
import com.xitaso.elletra.R;

/**
 * The shop's pager binding: the next button takes the text, enabled state and listener it is given, the back button
 * its listener.
 */
public class ShoppingFragmentBindingImpl extends FragmentShoppingBinding {

    /**
     * Slots 3 and 4 are found by id. mapBindings locates the root and both buttons, in slots 0 to
     * 2, from the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stepTabLayout, 3);
        sViewsWithIds.put(R.id.viewPagerShopping, 4);
    }

    private final MaterialButton backButton;
    private final MaterialButton nextButton;
    private long dirtyFlags = -1;

    public ShoppingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShoppingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the tabs and pager go to the base class. The two buttons stay in private fields
        // that only this binding uses.
        super(bindingComponent, root, 0, (StepTabLayout) bindings[3], (ViewPager2) bindings[4]);
        backButton = (MaterialButton) bindings[1];
        backButton.setTag(null);
        nextButton = (MaterialButton) bindings[2];
        nextButton.setTag(null);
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
    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        // Uses invalidateAll rather than a per-variable flag, so any one setter causes the full
        // rewrite in executeBindings.
        invalidateAll();
    }

    @Override
    public void setNextText(@Nullable String nextText) {
        this.nextText = nextText;
        invalidateAll();
    }

    @Override
    public void setNextClickListener(@Nullable View.OnClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
        invalidateAll();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // A null text leaves the button with no label, and a null listener leaves it with no click
        // action.
        nextButton.setEnabled(nextEnabled);
        nextButton.setText(nextText);
        nextButton.setOnClickListener(nextClickListener);
        backButton.setOnClickListener(backClickListener);
    }
}
