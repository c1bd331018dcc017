/*
 * Concrete binding for a card holding four buttons, a title, a message and a flex row whose
 * visibility follows a LiveData<Boolean>. Three LiveData values are observed in local field slots
 * 0 to 2, and four click listeners are plain variables. Each setter stores its value, sets its own
 * dirty bit and requests a rebind, while LiveData updates set the same bit through onFieldChange.
 * executeBindings then pushes values only into views whose mask matches. Bit 0x80, set by
 * invalidateAll, is in every mask, so a full invalidation refreshes all views.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StationActionsBindingImpl extends DialogStationHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;

    static {
        // No includes and no id'd views, so all eight slots come from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StationActionsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots, one per bound view: the root card, two text views, four buttons and a flex
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StationActionsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // Three local field slots: 0 is visibleData, 1 is messageData and 2 is titleData, matching
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Each mapped view has its layout tag cleared before the binding is attached to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.flexbox.FlexboxLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets 0x80 and schedules the first pass, which fills every view.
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
                // Only 0x80 rather than all ones; every mask in executeBindings includes 0x80, so
                // this still reaches every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setHasPhone(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> VisibleData) {
        // Replaces whatever was registered in slot 0 before the field is stored and the bit is
        // set, so updates from the new LiveData reach onChangeVisibleData and the next pass reads
        // it.
        super.updateLiveDataRegistration(0, VisibleData);
        // The argument is stored as visibleData, so it drives the flex row's visibility.
        this.visibleData = VisibleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOnPositiveClickListener(@Nullable android.view.View.OnClickListener OnPositiveClick) {
        // Listeners are not observed, so only this setter or invalidateAll makes the next pass
        // reapply them; flag 0x20 selects the button at slot 6.
        this.onPositiveClick = OnPositiveClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setOnNegativeClickListener(@Nullable android.view.View.OnClickListener OnNegativeClick) {
        // Flag 0x8 drives the button at slot 7.
        this.onNegativeClick = OnNegativeClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnNeutralClickListener(@Nullable android.view.View.OnClickListener OnNeutralClick) {
        // Flag 0x10 drives the button at slot 1.
        this.onNeutralClick = OnNeutralClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setOnDismissClickListener(@Nullable android.view.View.OnClickListener OnDismissClick) {
        // Flag 0x40 drives the button at slot 4.
        this.onDismissClick = OnDismissClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setTitleData(@Nullable androidx.lifecycle.LiveData<java.lang.String> TitleData) {
        // Slot 2 and flag 0x4 route title updates to the text view at slot 3.
        super.updateLiveDataRegistration(2, TitleData);
        this.titleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setMessageData(@Nullable androidx.lifecycle.LiveData<java.lang.String> MessageData) {
        // Slot 1 and flag 0x2 route message updates to the text view at slot 2.
        super.updateLiveDataRegistration(1, MessageData);
        this.messageData = MessageData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so each cast matches the LiveData type stored in
        // that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMessageData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibleData, int fieldId) {
        // fieldId 0 is a value change of the LiveData itself; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.LiveData<java.lang.String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the title bit, so the next pass rewrites just the title text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageData(androidx.lifecycle.LiveData<java.lang.String> MessageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the message bit, so only the message text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibleData
        flag 1 (0x2L): messageData
        flag 2 (0x4L): titleData
        flag 3 (0x8L): onNegativeClick
        flag 4 (0x10L): onNeutralClick
        flag 5 (0x20L): onPositiveClick
        flag 6 (0x40L): onDismissClick
        flag 7 (0x80L): null
        flag 8 (0x100L): visibleData ? View.VISIBLE : View.GONE, false branch
        flag 9 (0x200L): visibleData ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock; a change arriving mid-pass sets fresh
            // bits and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> visibleData = this.visibleData;
        java.lang.Boolean visibleDataGetValue = null;
        boolean visibleDataUnboxed = false;
        android.view.View.OnClickListener onNegativeClick = this.onNegativeClick;
        androidx.lifecycle.LiveData<java.lang.String> messageData = this.messageData;
        java.lang.String messageDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> titleData = this.titleData;
        java.lang.String titleDataValue = null;
        android.view.View.OnClickListener onNeutralClick = this.onNeutralClick;
        android.view.View.OnClickListener onPositiveClick = this.onPositiveClick;
        android.view.View.OnClickListener onDismissClick = this.onDismissClick;
        int visibleDataMboundView5AndroidViewViewVISIBLEViewGONE = 0;

        // 0x81 is the visibleData bit 0x1 plus the full-rebind bit 0x80.
        if ((dirtyFlags & 0x81L) != 0) {
                // A missing LiveData or a null value both end as false after safeUnbox, which
                // hides the flex row.
                if (visibleData != null) {
                    // read visibleData.getValue()
                    visibleDataGetValue = visibleData.getValue();
                }
            visibleDataUnboxed = ViewDataBinding.safeUnbox(visibleDataGetValue);

            if((dirtyFlags & 0x81L) != 0) {
                if(visibleDataUnboxed) {
                        // Records which branch was taken, in the local copy of the flags only.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read visibleData ? View.VISIBLE : View.GONE
                visibleDataMboundView5AndroidViewViewVISIBLEViewGONE = ((visibleDataUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x82 covers the message bit and a full rebind; a null LiveData leaves the text null.
        if ((dirtyFlags & 0x82L) != 0) {
                if (messageData != null) {
                    messageDataValue = messageData.getValue();
                }
        }
        // 0x84 covers the title bit and a full rebind.
        if ((dirtyFlags & 0x84L) != 0) {
                if (titleData != null) {
                    titleDataValue = titleData.getValue();
                }
        }

        // 0x90 is 0x80 | 0x10, the neutral listener bit, so the listener is reattached only when
        // it or everything changed.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView1.setOnClickListener(onNeutralClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, avoiding a needless update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageDataValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleDataValue);
        }
        // 0xc0 is 0x80 | 0x40, the dismiss listener bit.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView4.setOnClickListener(onDismissClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Example: visibleData holding true gives VISIBLE; false, null or no LiveData gives
            // GONE.
            this.mboundView5.setVisibility(visibleDataMboundView5AndroidViewViewVISIBLEViewGONE);
        }
        // 0xa0 is 0x80 | 0x20, the positive listener bit.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView6.setOnClickListener(onPositiveClick);
        }
        // 0x88 is 0x80 | 0x8, the negative listener bit.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView7.setOnClickListener(onNegativeClick);
        }
    }

    /**
     * Returns false for any id; nothing is stored and no flag is set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
