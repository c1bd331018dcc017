package com.elletra.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xitaso.elletra.R;

/**
 * Base binding for fragment_subscription_plan_details. Most fields are LiveData, so a subclass can
 * observe them and refresh the card when the values change.
 */
public abstract class PlanDetailsBindingBase extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final ImageView statusIcon;
    protected LiveData<String> planTitle;
    protected LiveData<Boolean> isActive;
    protected LiveData<Boolean> isEnabled;
    protected LiveData<Boolean> isVisible;
    protected LiveData<String> price;
    protected LiveData<String> period;
    protected LiveData<String> description;
    protected LiveData<String> currency;
    protected LiveData<String> discount;
    protected LiveData<String> badge;
    protected LiveData<String> footer;
    protected LiveData<String> subtitle;
    protected LiveData<String> note;
    protected LiveData<Boolean> showDivider;
    protected LiveData<Boolean> showBadge;
    protected View.OnClickListener onCardClick;
    protected View.OnClickListener onActionClick;
    protected View.OnClickListener onDetailsClick;
    protected String planId;
    protected String planTag;

    /**
     * cardView, flexbox and spacer are accepted but not stored, so only fab and statusIcon can be
     * reached from outside.
     */
    protected PlanDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, MaterialCardView cardView, FlexboxLayout flexbox, ImageView statusIcon, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.statusIcon = statusIcon;
    }

    public abstract void setPlanTitle(LiveData<String> planTitle);

    public abstract void setPrice(LiveData<String> price);

    public abstract void setPeriod(LiveData<String> period);

    public abstract void setDescription(LiveData<String> description);

    /**
     * The setter names drop the "is" prefix: setActive fills isActive, setEnabled fills isEnabled
     * and setVisible fills isVisible.
     */
    public abstract void setActive(LiveData<Boolean> isActive);

    public abstract void setEnabled(LiveData<Boolean> isEnabled);

    public abstract void setVisible(LiveData<Boolean> isVisible);

    public abstract void setOnCardClick(View.OnClickListener onCardClick);

    public abstract void setOnActionClick(View.OnClickListener onActionClick);

    public abstract void setOnDetailsClick(View.OnClickListener onDetailsClick);

    /**
     * planId and planTag are plain strings, not LiveData, so changing them later needs a new
     * setter call.
     */
    public abstract void setPlanId(String planId);

    public abstract void setPlanTag(String planTag);

    public abstract void setCurrency(LiveData<String> currency);

    public abstract void setDiscount(LiveData<String> discount);

    public abstract void setShowDivider(LiveData<Boolean> showDivider);

    public abstract void setBadge(LiveData<String> badge);

    public abstract void setFooter(LiveData<String> footer);

    public abstract void setSubtitle(LiveData<String> subtitle);

    public abstract void setNote(LiveData<String> note);

    public abstract void setShowBadge(LiveData<Boolean> showBadge);

    @Deprecated
    public static PlanDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast depends on fragment_subscription_plan_details producing a subclass of this
        // type.
        return (PlanDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_plan_details, root, attachToRoot, _bindingComponent);
    }

    public static PlanDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
