/*
 * Concrete binding for a two-button dialog layout that routes two click listeners onto its
 * buttons. Each setter stores the listener in an inherited field, sets one dirty bit, notifies
 * observers and requests a rebind. executeBindings later applies a listener to its button only if
 * that button's mask overlaps the pending bits. setVariable maps ids 72 and 86 onto the two
 * setters. Bit 4, set by invalidateAll, is in both masks, so a full pass wires both buttons.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.xitaso.elletra.R;

public class DialogBinding extends FlatrateGermanyDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardDialog, 3);
        sViewsWithIds.put(R.id.flexboxLayout, 4);
        sViewsWithIds.put(R.id.dialogTitle, 5);
        sViewsWithIds.put(R.id.dialogContent, 6);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final MaterialButton confirmButton2;

    public DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Stores into cancelClickListener under bit 2; executeBindings attaches that field to
     * confirmButton.
     */
    @Override
    public void setConfirmClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        cancelClickListener = clickListener;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Stores into confirmClickListener under bit 1; executeBindings attaches that field to
     * confirmButton2.
     */
    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        confirmClickListener = clickListener;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock, so setter calls made during the pass
        // schedule another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener confirmClickListener = this.confirmClickListener;
        View.OnClickListener cancelClickListener = this.cancelClickListener;

        // Mask 6 is bit 2 or the invalidate bit 4, and mask 5 is bit 1 or bit 4. A null listener
        // is passed through and clears the button's listener.
        if ((dirtyFlags & 6) != 0) {
            confirmButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            confirmButton2.setOnClickListener(confirmClickListener);
        }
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
            // Replaces any pending bits with 4, which both button masks contain.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids that the two setters notify.
        if (72 == variableId) {
            setConfirmClickListener((View.OnClickListener) variable);
        } else if (86 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was not taken.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Hands the card, the button in slot 2, both text views and the flex layout to the base. This
     * class keeps the root ConstraintLayout and the second button and clears their tags. It ends
     * with invalidateAll so the first pass wires both listeners.
     */
    private DialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[3]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (FlexboxLayout) bindings[4]);

        this.confirmButton.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.confirmButton2 = (MaterialButton) bindings[1];
        this.confirmButton2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
