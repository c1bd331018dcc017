/*
 * Binds a key info item whose layout holds a FlexboxLayout with a title text, a subtitle text and
 * an image. The strings come from setTitle and setSubtitle, or from setVariable with ids 145 and
 * 144. Each setter marks its own dirty bit, and executeBindings copies only the changed strings
 * into the text views, while a full invalidation refreshes both. It extends
 * OnboardingPageImageBinding, whose constructor takes the image view and from which the title and
 * subtitle fields are inherited.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.xitaso.elletra.R;

public class ItemKeyInfoBinding extends OnboardingPageImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is found by its id and stored in slot 3. The other three views take slots
        // 0 to 2.
        sViewsWithIds.put(R.id.imageView, 3);
    }

    @NonNull
    private final FlexboxLayout flexboxLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    private long dirtyFlags = -1;

    public ItemKeyInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the FlexboxLayout, 1 the title, 2 the subtitle, 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemKeyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);

        this.flexboxLayout = (FlexboxLayout) bindings[0];
        this.flexboxLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings writes both texts even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports property 145, the same id that setVariable maps to setTitle.
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (145 == variableId) {
            setTitle((String) variable);
        } else if (144 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the lock is released. A setter running now sets its bit again and
        // gets another pass.
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 0x6 combines the subtitle bit with the full-invalidation bit, and mask 0x5 below
        // does the same for the title. After only setSubtitle the flags are 0x2. Then 0x2 & 0x5 is
        // 0, so the title view is skipped, while 0x2 & 0x6 is 0x2, so the subtitle is written.
        long dirtySubtitle = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirtySubtitle != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
