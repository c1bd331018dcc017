/*
 * Concrete binding that owns one included child binding, the card at slot 2. Invalidation, pending
 * checks, the lifecycle owner and binding passes are all forwarded to that child. A change the
 * child reports for field id 0 sets this binding's 0x1 flag. The root scroll view and a flex
 * layout are mapped and kept, while the text view and RecyclerView are passed to the parent.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

public class PaymentMethodListBindingImpl extends PaymentMethodListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;

    static {
        // Sized to the five binding slots; setIncludes says the view at slot 1 contains one
        // include, bound into slot 2 from item_payment_method_cardwrapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"item_payment_method_cardwrapped"}
            , new int[] {2}
            , new int[] {R.layout.item_payment_method_cardwrapped});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are the id'd text view and the list; slots 0 to 2 come from the root, the
        // flex container and the include.
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.rvPaymentMethods, 4);
    }

    public PaymentMethodListBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentMethodListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                         final Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included card binding,
        // matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elletra.app.binding.MaterialCardBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the include as a child so it is rebound together with this binding.
        this.setContainedBinding(containerVoucher);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so the pair reports pending until both have run.
        if (this.containerVoucher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the child is invalidated too so its views are
                // refreshed in the same pass.
                mDirtyFlags = 0x2L;
        }
        this.containerVoucher.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes any LiveData with the same lifecycle owner as this
        // binding.
        containerVoucher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCard((com.elletra.app.binding.MaterialCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(com.elletra.app.binding.MaterialCardBinding CardIn, int fieldId) {
        // Only field id 0 from the child marks this binding dirty; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's own flags are cleared; its only work is running the child's binding
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the included card's binding pass as part of this one.
        executeBindingsOn(containerVoucher);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerVoucher
        flag 1 (0x2L): null
    flag mapping end*/
}
