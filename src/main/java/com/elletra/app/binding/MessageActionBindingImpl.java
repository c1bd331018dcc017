/*
 * Binds a message text and a retry listener onto a container layout holding a TextView and a
 * MaterialButton. The message is shown only when it is non-null and non-empty and is otherwise
 * removed with GONE, while the listener goes straight onto the button. setMessage and
 * setRetryListener each set one dirty bit and request a rebind, and setVariable maps property ids
 * 58 and 87 onto those two setters. executeBindings applies only the parts whose bits are set,
 * with 0x4 standing for a full rebind set by the constructor.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class MessageActionBindingImpl extends LoginRequestBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final com.google.android.flexbox.FlexboxLayout containerLayout;
    private final android.widget.TextView messageView;
    private final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Bits: 0x1 listener, 0x2 message. Bits from 0x8 upward are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public MessageActionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // All three views are found by their tags, because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setMessage(@Nullable java.lang.String Message) {
        this.message = Message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable android.view.View.OnClickListener RetryListener) {
        this.retryListener = RetryListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener retryListener = this.retryListener;
        int messageViewVISIBLEMessageViewGONE = 0;
        java.lang.String message = this.message;
        boolean messageBooleanTrueBooleanFalse = false;

        // 0x6 is the message bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {




                // read message != null
                boolean nameMessageNull = (message) != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(nameMessageNull) {
                        // Local bit 0x40 records that the message is non-null, so the next block
                        // calls isEmpty only on a non-null string. This step has to stay before
                        // that block.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        if ((dirtyFlags & 0x40L) != 0) {


            // Example: an empty string passes the null check, isEmpty gives true, and the negation
            // gives false. For null, 0x40 is never set and the flag keeps its default of false.
            boolean MessageJavaLangStringEmpty = (message != null) ? message.isEmpty() : false;
                    // read !(message != null && message.isEmpty())
                    messageBooleanTrueBooleanFalse = !(((nameMessageNull) && (MessageJavaLangStringEmpty)) ? true : false);
        }
        // Both of those cases end in GONE, while any non-empty text makes the view VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read message != null && !message.isEmpty()
            boolean nameMessageNullAndBooleanTrueBooleanFalse = (nameMessageNull) && (((messageBooleanTrueBooleanFalse) ? true : false));
            if((dirtyFlags & 0x6L) != 0) {
                if(nameMessageNullAndBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read message != null && !message.isEmpty() ? View.VISIBLE : View.GONE
            messageViewVISIBLEMessageViewGONE = ((nameMessageNullAndBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility(messageViewVISIBLEMessageViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 means only a listener change or a full rebind reassigns the listener. A null
            // listener leaves the button with no click handler.
            this.actionButton.setOnClickListener(retryListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type fails in the cast with ClassCastException. Any other id
        // returns false without changing anything.
        if (58 == variableId) {
            setMessage((java.lang.String) variable);
        } else if (87 == variableId) {
            setRetryListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is nothing to react to.
        return false;
    }
}
