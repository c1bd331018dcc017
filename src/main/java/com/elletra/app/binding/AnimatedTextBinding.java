/*
 * Binds a title string and a description string onto two text views in the onboarding animation
 * layout, and passes the animation view up to the superclass. Each setter stores its value in the
 * superclass field, ORs one bit into dirtyFlags under the instance lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and writes only the texts whose bits are
 * set. Bit 0x4 stands for a full refresh and is part of both checks, so invalidateAll rewrites
 * both texts.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class AnimatedTextBinding extends OnboardingAnimationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the animation view's id to slot 3 of the bindings array; slots 0 to 2 are left for the
     * container and the two text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lottieAnimationView, 3);
    }
    // views
    private final FlexboxLayout container;
    private final TextView titleText;
    private final TextView subtitleText;

    public AnimatedTextBinding(DataBindingComponent component, View root) {
        // Four slots: the root container, the title, the subtitle and the id-mapped animation
        // view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private AnimatedTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (LottieAnimationView) bindings[3]
            );
        this.container = (FlexboxLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks a full refresh so that the first binding pass writes both texts.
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 145 and 144 are the ones the setters notify.
        if (145 == variableId) {
            setTitle((String) variable);
        } else if (144 == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a setter running at the same time
            // either lands in this snapshot or sets its bit again for the next pass. The fields
            // are then read outside the lock.
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String description = this.description;
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for a title change (0x1) or a full refresh (0x4). After only setTitle the flags
            // are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so the subtitle is left as it
            // is.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
