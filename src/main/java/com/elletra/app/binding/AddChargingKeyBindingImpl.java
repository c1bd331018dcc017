/*
 * Concrete binding for the manual charging-key layout that routes the two button clicks to the
 * current fragment. The private constructor takes the view array built by mapBindings, hands the
 * views to the base class and creates one ItemClickListener per button, each tagged with a source
 * id. Clicks come back through onItemClick, which calls closeScreen or submitKeys depending on
 * that id. A bit mask in dirtyFlags, guarded by synchronizing on this, records pending work, and
 * executeBindings attaches the listeners only after invalidateAll.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.app.feature.keys.add.ManualKeyFragment;
import com.elletra.app.ui.callback.ItemClickListener;
import com.xitaso.elletra.R;

public class AddChargingKeyBindingImpl extends AddChargingKeyBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because those
        // views are found by their binding tags, which the constructor clears afterwards.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView1, 3);
        viewsWithIds.put(R.id.containerTalmeMexInput, 4);
        viewsWithIds.put(R.id.placeHolderCK1, 5);
        viewsWithIds.put(R.id.separator1, 6);
        viewsWithIds.put(R.id.separator2, 7);
        viewsWithIds.put(R.id.separator3, 8);
        viewsWithIds.put(R.id.placeHolderCK2, 9);
        viewsWithIds.put(R.id.inputCK1, 10);
        viewsWithIds.put(R.id.inputTextChargingKey1, 11);
        viewsWithIds.put(R.id.inputCK2, 12);
        viewsWithIds.put(R.id.inputTextChargingKey2, 13);
        viewsWithIds.put(R.id.textView2, 14);
        viewsWithIds.put(R.id.exampleImage, 15);
        viewsWithIds.put(R.id.containerButtons, 16);
        viewsWithIds.put(R.id.guideline, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout keysContainer;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set so a binding is pending from creation; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public AddChargingKeyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the array mapBindings fills, one slot for each index 0 to 17 used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    /**
     * Sets only bit 0x1, which executeBindings never tests, so no view is touched. That is enough
     * because onItemClick reads viewModel at click time, so a new fragment takes effect on the
     * next click.
     */
    @Override
    public void setFragment(@Nullable ManualKeyFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * No observable fields are tracked, since the base gets a local field count of 0, so no change
     * is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // sourceId is the id each ItemClickListener was built with: 1 for firstButton and 2 for
        // secondButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.elletra.app.feature.keys.add.ManualKeyFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                // Reads the field into a local once, so the check and the call use the same
                // reference; a null fragment makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                com.elletra.app.feature.keys.add.ManualKeyFragment viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitKeys();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running concurrently marks its
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x2 is set only by invalidateAll, so the listeners are attached after construction and
        // after each full invalidation. For example, dirty 0x1 from setFragment alone gives 0x1 &
        // 0x2 = 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // firstButton
            this.firstButton.setOnClickListener(this.firstClickListener);
            // secondButton
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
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
            // Replaces the flags rather than ORing into them, since 0x2 alone makes
            // executeBindings redo its only block.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private AddChargingKeyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.keysContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.keysContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ItemClickListener(this, 1);
        this.secondClickListener = new ItemClickListener(this, 2);
        // Runs last, after both listeners exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

  /**
   * Returns false for every id, so generic callers cannot set the fragment; it must go through
   * setFragment.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
