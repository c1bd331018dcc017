/*
 * Binds the station report form, a scroll view with a reason text field, a submit button and a
 * reason list, to a MutableLiveData of text and a click listener. setNote registers the LiveData
 * in observed slot 0, so a later value change comes back through onFieldChange and marks the text
 * dirty, while the inverse listener sends typed text back into the same LiveData. executeBindings
 * reads and clears the dirty bits and updates only the parts whose mask overlaps them, and
 * invalidateAll raises 0x4, which also attaches the text watcher.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.xitaso.elletra.R;

public class ReportReasonBinding extends FragmentStationReportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextInputEditText reasonInput;
    @NonNull
    private final MaterialButton submitButton;
    /**
     * Inverse listener that copies the field's text into the LiveData; it is installed as a text
     * watcher by executeBindings whenever bit 0x4 is raised.
     */
    @NonNull
    private InverseBindingListener reasonCallback;
    private long dirtyFlags;

    public ReportReasonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 4 covers slots 0 to 3; only slot 3 comes from the id table, and slots 0 to 2
        // are filled from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ReportReasonBinding(@Nullable final DataBindingComponent bindingComponent, final View root, @NonNull final Object[]
            bindings) {
        // The 1 reserves one observed-field slot, number 0, which setNote uses for the LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
        // Created before invalidateAll runs, because the first rebind installs this listener as a
        // text watcher.
        this.reasonCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String reason = TextViewBindingAdapter.getTextString(ReportReasonBinding.this.reasonInput);
                final MutableLiveData<String> reportTitle$value = ReportReasonBinding.this.reportTitle;
                // With no LiveData set, typed text is read and then dropped.
                final boolean n = reportTitle$value != null;
                if (n) {
                    reportTitle$value.setValue(reason);
                }
            }
        };
        // Replaced at once by 0x4 from invalidateAll.
        this.dirtyFlags = -1L;
        (this.scrollView = (NestedScrollView) bindings[0]).setTag(null);
        this.reasonInput = (TextInputEditText) bindings[1];
        this.reasonInput.setTag(null);
        this.submitButton = (MaterialButton) bindings[2];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only observed field, so any other id is ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onReasonChanged((MutableLiveData<String>) o, n2);
            }
        }
    }

    private boolean onReasonChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        // Only field id 0 marks the text bit 0x1 and returns true; every other id leaves the flags
        // as they are.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public void setNote(@Nullable final MutableLiveData<String> reportTitle) {
        // Replaces any earlier registration in slot 0, so changes to a previously set LiveData no
        // longer mark this binding dirty.
        this.updateLiveDataRegistration(0, reportTitle);
        this.reportTitle = reportTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n5;
        // Reading and clearing in one locked step keeps bits raised during the rebind for the next
        // pass.
        synchronized (this) {
            n5 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener mClickListener = this.clickListener;
        final MutableLiveData<String> mReportTitle = this.reportTitle;
        // 0x6 is the listener bit plus the full-invalidate bit, so the listener is reattached on
        // either.
        final boolean b = (n5 & 0x6L) != 0x0L;
        final long n6 = n5 & 0x5L;
        String value = null;
        // value stays null when no LiveData is set, so the field is set to null text on those
        // passes.
        if (n6 != 0L) {
            final MutableLiveData<String> mutableLiveData = mReportTitle;
            if (mutableLiveData != null) {
                value = mutableLiveData.getValue();
            }
        }
        if ((n5 & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.reasonInput, value);
        }
        // Bit 0x4 comes only from invalidateAll, so the watcher is attached on full rebinds, not
        // on each text change. Example: setNote alone leaves 0x1 and only setText runs; after
        // invalidateAll the flags are 0x4, which lies in 0x5, 0x4 and 0x6, so all three steps run.
        if ((n5 & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.reasonInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.reasonCallback);
        }
        if (b) {
            this.submitButton.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Called outside the lock after the bit is set, so the queued rebind sees it.
        this.requestRebind();
    }

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.rvReportReason, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set the variables through the typed setters.
        return false;
    }
}
