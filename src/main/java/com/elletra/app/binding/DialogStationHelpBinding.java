/*
 * Abstract binding for the station help dialog layout, holding four click listeners and three
 * LiveData values that a subclass fills through the abstract setters. The bind methods attach to a
 * view that is already inflated and cast the result of ViewDataBinding.bind for this layout id to
 * this type. The default component is used unless the caller supplies one.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.xitaso.elletra.R;

public abstract class DialogStationHelpBinding extends ViewDataBinding {
    protected View.OnClickListener onDismissClick;
    protected View.OnClickListener onNegativeClick;
    protected View.OnClickListener onNeutralClick;
    protected View.OnClickListener onPositiveClick;
    protected LiveData<String> messageData;
    protected LiveData<Boolean> visibleData;
    protected LiveData<String> titleData;

    protected DialogStationHelpBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * Delegates with DataBindingUtil's default component, so any binding adapters registered there
     * apply to this dialog.
     */
    public static DialogStationHelpBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStationHelpBinding bind(final View view, final Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (DialogStationHelpBinding) ViewDataBinding.bind(component, view, R.layout.dialog_station_help);
    }

    public abstract void setHasPhone(final LiveData<Boolean> p0);

    public abstract void setOnPositiveClickListener(final View.OnClickListener p0);

    public abstract void setOnNegativeClickListener(final View.OnClickListener p0);

    public abstract void setOnNeutralClickListener(final View.OnClickListener p0);

    public abstract void setOnDismissClickListener(final View.OnClickListener p0);

    public abstract void setTitleData(final LiveData<String> p0);

    public abstract void setMessageData(final LiveData<String> p0);
}
