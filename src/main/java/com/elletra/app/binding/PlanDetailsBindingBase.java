/*
 * Abstract binding for the subscription plan details screen. It exposes the payment method button
 * and icon and declares setters for LiveData flags and texts, click listeners and plain strings,
 * which an implementing class binds to the views. The protected fields are storage for those
 * subclasses; which setter fills which field is decided by the implementation. Both inflate
 * overloads go through the library's inflateInternal with the fragment_subscription_plan_details
 * layout and cast the result to this type.
 */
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

public abstract class PlanDetailsBindingBase extends ViewDataBinding {
    public final FloatingActionButton paymentMethodButton;
    public final ImageView paymentMethodIcon;
    protected LiveData<Boolean> canSubscribeData;
    protected LiveData<Boolean> isActiveData;
    protected LiveData<Boolean> isSelectedData;
    protected LiveData<Boolean> isPromotedData;
    protected LiveData<Boolean> isEnabledData;
    protected LiveData<String> titleData;
    protected LiveData<String> subtitleData;
    protected LiveData<String> firstDetailData;
    protected LiveData<String> footerData;
    protected LiveData<String> descriptionData;
    protected LiveData<String> detailsData;
    protected LiveData<String> badgeData;
    protected LiveData<String> featuresData;
    protected LiveData<String> ctaLabelData;
    protected LiveData<String> headerData;
    protected View.OnClickListener containerListener;
    protected View.OnClickListener ctaListener;
    protected View.OnClickListener subscribeListener;
    protected String price;
    protected String duration;

    /**
     * cardView, flexbox and spacer are accepted but not stored, so only the payment method's button and icon can be
     * reached from outside.
     */
    protected PlanDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, MaterialCardView cardView, FlexboxLayout flexbox, ImageView statusIcon, Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentMethodButton = fab;
        // The parameter passed as statusIcon is the view exposed under the name paymentMethodIcon.
        this.paymentMethodIcon = statusIcon;
    }

    /** Another plan is the current subscription: this one can't be subscribed to. */
    public abstract void setOtherPlanSubscribed(LiveData<Boolean> otherPlanSubscribed);

    public abstract void setHasSubscription(LiveData<Boolean> hasSubscription);

    public abstract void setHasNoSubscription(LiveData<Boolean> hasNoSubscription);

    public abstract void setIsRenewing(LiveData<Boolean> isRenewing);

    /** Shows the hint that a payment method is missing. */
    public abstract void setIsPaymentVisible(LiveData<Boolean> isPaymentVisible);

    public abstract void setPlanTitle(LiveData<String> planTitle);

    public abstract void setPlanStatus(LiveData<String> planStatus);

    public abstract void setPlanCode(LiveData<String> planCode);

    public abstract void setPlanPrice(LiveData<String> planPrice);

    public abstract void setPlanNotes(LiveData<String> planNotes);

    public abstract void setPlanFeatures(LiveData<String> planFeatures);

    public abstract void setSubscriptionPrice(LiveData<String> subscriptionPrice);

    public abstract void setSubscriptionCost(LiveData<String> subscriptionCost);

    public abstract void setSubscriptionFee(LiveData<String> subscriptionFee);

    public abstract void setSubscriptionTotal(LiveData<String> subscriptionTotal);

    /**
     * Listeners are plain references, not LiveData, so a new listener takes effect only by calling
     * the setter again.
     */
    public abstract void setOnPaymentMethodClick(View.OnClickListener onPaymentMethodClick);

    public abstract void setOnSubscribeClick(View.OnClickListener onSubscribeClick);

    public abstract void setOnCancelClick(View.OnClickListener onCancelClick);

    /**
     * A plain String cannot report changes, so the name shown updates only when this setter is
     * called again.
     */
    public abstract void setPaymentMethodName(String paymentMethodName);

    /** Null hides the label. */
    public abstract void setPaymentMethodLabel(String paymentMethodLabel);

    @Deprecated
    public static PlanDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only if the layout's binding class extends this base.
        return (PlanDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_plan_details, root, attachToRoot, _bindingComponent);
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static PlanDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
