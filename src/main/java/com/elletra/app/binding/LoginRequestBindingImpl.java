/*
 * Concrete binding that switches between two views from one Boolean variable. When visible is true
 * the card at slot 2 is shown and the frame container is hidden; when it is false or null the
 * reverse happens. setVisible stores the value and sets flag 0x1, and invalidateAll sets 0x2.
 * executeBindings reads and clears the flags under the lock, then touches visibility only when one
 * of those two bits was set.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class LoginRequestBindingImpl extends FragmentFilterCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the login request view has an id; the other slots are filled from the layout's own
        // binding tags.
        sViewsWithIds.put(R.id.loginRequestView, 3);
    }

    public LoginRequestBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: the root frame, the frame container, the card and the login request view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginRequestBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // Zero observed fields: the Boolean is a plain variable, not LiveData, so changes arrive
        // only through setVisible.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.elletra.app.feature.custom.LoginRequestView) bindings[3]
            );
        // Clears the layout tag on each mapped view before the binding is attached to the root.
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass applies both visibilities.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so either this bit or a new visible value
                // triggers an update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // The value is stored before the flag is set, so a rebind scheduled by this call reads the
        // new value.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable matches below, then schedules the
        // rebind.
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 121 is accepted; any other id leaves the state untouched and returns false.
        if (121 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so field changes never dirty this
        // binding.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): !visible ? View.VISIBLE : View.GONE, false branch
        flag 3 (0x8L): !visible ? View.VISIBLE : View.GONE, true branch
        flag 4 (0x10L): visible ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): visible ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setVisible during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        boolean visibleUnboxed = false;
        boolean notVisible = false;
        int frameContainerAndroidViewViewGONEViewVISIBLE = 0;
        int visibleMboundView2AndroidViewViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible behaves like false: the
            // card is GONE and the frame container is VISIBLE.
            visibleUnboxed = ViewDataBinding.safeUnbox(visible);

            if((dirtyFlags & 0x3L) != 0) {
                if(visibleUnboxed) {
                        // Records which branch was taken, in the local copy of the flags only.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: visible = true gives the card VISIBLE and, through notVisible = false, the
            // frame container GONE.
            notVisible = !visibleUnboxed;
                // read visible ? View.VISIBLE : View.GONE
                visibleMboundView2AndroidViewViewVISIBLEViewGONE = ((visibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(notVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !visible ? View.VISIBLE : View.GONE
                frameContainerAndroidViewViewGONEViewVISIBLE = ((notVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views are set from the same boolean, so after any pass exactly one of them is
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameContainer.setVisibility(frameContainerAndroidViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(visibleMboundView2AndroidViewViewVISIBLEViewGONE);
        }
    }
}
