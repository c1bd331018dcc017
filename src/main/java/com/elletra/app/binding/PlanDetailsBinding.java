/*
 * Pushes fifteen LiveData values, three click listeners and two plain strings into the text,
 * visibility and click handlers of a plan-details layout. Each setter stores its source and sets a
 * bit in mDirtyFlags, and a LiveData change does the same through onFieldChange. Both then request
 * a rebind. executeBindings later takes and clears those bits and recomputes only the values whose
 * bits are set. It then writes only to the views that depend on them. All changes to mDirtyFlags
 * happen under synchronized(this), and the three click-forwarder instances are kept across passes.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The source fields the setters fill (titleData, price, ctaListener and the rest) and
 * paymentMethodButton are inherited, not declared here; this class only adds view references,
 * dirty tracking and the rebinding logic.
 */
public class PlanDetailsBinding extends PlanDetailsBindingBase {

    /**
     * Null tells mapBindings that this layout maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 23 to 26 of the bindings array, so mapBindings also captures these
     * views by id; the constructor hands them to the base class rather than keeping them here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.xitaso.elletra.R.id.containerSubscriptionsDescription, 23);
        sViewsWithIds.put(com.adyen.threeds2.R.id.spacer, 24);
        sViewsWithIds.put(com.xitaso.elletra.R.id.containerPlanDetails, 25);
        sViewsWithIds.put(com.xitaso.elletra.R.id.ivPaymentIcon, 26);
    }

    // One bit per observed field or variable; 0x100000 requests a full rebind.
    private long mDirtyFlags;

    /**
     * Created lazily on the first pass that sees a non-null listener, then reused; each pass only
     * swaps the delegate through setValue.
     */
    private ButtonClickForwarder mCtaListener;
    private ActionClickForwarder mCancelListener;
    private CardClickForwarder mContainerListener;
    private final NestedScrollView scrollView;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView footerText;
    private final TextView firstDetailText;
    private final TextView secondDetailText;
    private final TextView discountBadge;
    private final MaterialButton subscribeButton;
    private final MaterialCardView planCard;
    private final ConstraintLayout paymentContainer;
    private final TextView planNameText;
    private final TextView planPriceText;
    private final TextView ctaText;
    private final TextView promoView;
    private final MaterialButton continueButton;
    private final TextView headerText;
    private final TextView subheaderText;
    private final FlexboxLayout featuresLayout;
    private final TextView featuresTitleText;
    private final FlexboxLayout detailsLayout;
    private final TextView detailsText;
    private final FlexboxLayout iconsLayout;

    /**
     * mapBindings walks the inflated root and returns 27 views indexed 0 to 26; tagged views fill
     * their own slots and ids from sViewsWithIds fill 23 to 26.
     */
    public PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 15 matches the LiveData registration slots 0 to 14 that onFieldChange
        // dispatches on; adding an observed source means raising it and adding a case.
        super(bindingComponent, root, 15
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
                , (com.google.android.material.card.MaterialCardView) bindings[25]
                , (com.google.android.flexbox.FlexboxLayout) bindings[23]
                , (ImageView) bindings[26]
                , (Space) bindings[24]
        );
        // invalidateAll at the end of the constructor replaces this all-ones value with just the
        // full-rebind bit.
        this.mDirtyFlags = -1;
        this.paymentMethodButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[10];
        this.subtitleText.setTag(null);
        this.footerText = (TextView) bindings[11];
        this.footerText.setTag(null);
        this.firstDetailText = (TextView) bindings[12];
        this.firstDetailText.setTag(null);
        this.secondDetailText = (TextView) bindings[13];
        this.secondDetailText.setTag(null);
        this.discountBadge = (TextView) bindings[14];
        this.discountBadge.setTag(null);
        this.subscribeButton = (MaterialButton) bindings[15];
        this.subscribeButton.setTag(null);
        this.planCard = (MaterialCardView) bindings[16];
        this.planCard.setTag(null);
        this.paymentContainer = (ConstraintLayout) bindings[17];
        this.paymentContainer.setTag(null);
        this.planNameText = (TextView) bindings[18];
        this.planNameText.setTag(null);
        this.planPriceText = (TextView) bindings[19];
        this.planPriceText.setTag(null);
        this.ctaText = (TextView) bindings[2];
        this.ctaText.setTag(null);
        this.promoView = (TextView) bindings[21];
        this.promoView.setTag(null);
        this.continueButton = (MaterialButton) bindings[22];
        this.continueButton.setTag(null);
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.subheaderText = (TextView) bindings[4];
        this.subheaderText.setTag(null);
        this.featuresLayout = (FlexboxLayout) bindings[5];
        this.featuresLayout.setTag(null);
        this.featuresTitleText = (TextView) bindings[6];
        this.featuresTitleText.setTag(null);
        this.detailsLayout = (FlexboxLayout) bindings[7];
        this.detailsLayout.setTag(null);
        this.detailsText = (TextView) bindings[8];
        this.detailsText.setTag(null);
        this.iconsLayout = (FlexboxLayout) bindings[9];
        this.iconsLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with every block enabled, so every view gets its initial state
        // even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is locked because setters and LiveData callbacks may touch mDirtyFlags
        // from other threads; requestRebind runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit from the constructor, means
            // executeBindings has not yet taken and cleared the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot a setter passed to updateLiveDataRegistration, so each case here
     * must match the slot its setter uses; an unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCanSubscribe((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeIsActive((LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeIsSelected((LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeDescription((LiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeSubtitle((LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeIsPromoted((LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeFirstDetail((LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeFooter((LiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeBadge((LiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeCtaLabel((LiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeHeader((LiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeDetails((LiveData<java.lang.String>) object, fieldId);
            case 13:
                return onChangeFeatures((LiveData<java.lang.String>) object, fieldId);
            case 14:
                return onChangeIsEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the slot dirty and returns true, which lets the base binding schedule a
     * rebind; any other fieldId returns false and leaves the flags alone. Bit 0x1 lies inside the
     * 0x100009 mask, so a change recomputes the plan card's visibility.
     */
    private boolean onChangeCanSubscribe(LiveData<Boolean> CanSubscribe, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 gates only the headerText update in executeBindings.
     */
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 gates only the iconsLayout visibility.
     */
    private boolean onChangeIsActive(LiveData<Boolean> IsActive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 lies in two masks, 0x100008 for discountBadge and 0x100009 for the plan card. A
     * selection change therefore updates both views.
     */
    private boolean onChangeIsSelected(LiveData<Boolean> IsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 drives both featuresLayout's visibility and featuresTitleText's text.
     */
    private boolean onChangeDescription(LiveData<String> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 gates only subheaderText's text.
     */
    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 gates only promoView's visibility.
     */
    private boolean onChangeIsPromoted(LiveData<Boolean> IsPromoted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 gates the text written to titleText.
     */
    private boolean onChangeFirstDetail(LiveData<String> FirstDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 gates the text written to ctaText.
     */
    private boolean onChangeFooter(LiveData<String> Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 gates the text written to subtitleText.
     */
    private boolean onChangeBadge(LiveData<String> Badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 gates both text and visibility of firstDetailText.
     */
    private boolean onChangeCtaLabel(LiveData<String> CtaLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 gates both text and visibility of secondDetailText.
     */
    private boolean onChangeHeader(LiveData<String> Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 drives detailsLayout's visibility and detailsText's text.
     */
    private boolean onChangeDetails(LiveData<String> Details, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 gates the text written to footerText.
     */
    private boolean onChangeFeatures(LiveData<String> Features, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000 gates subscribeButton's visibility.
     */
    private boolean onChangeIsEnabled(LiveData<Boolean> IsEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Registering in slot 4 attaches an observer so later value changes reach onChangeDescription.
     * The value becomes featuresTitleText's text, and featuresLayout is hidden when it is null or
     * empty. The registration must come first so the stored field and the observed LiveData match.
     */
    @Override
    public void setPlanNotes(LiveData<String> Description) {
        updateLiveDataRegistration(4, Description);
        this.descriptionData = Description;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 1; the value ends up as headerText's text.
     */
    @Override
    public void setPlanTitle(LiveData<String> Title) {
        updateLiveDataRegistration(1, Title);
        this.titleData = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Slot 5; the value ends up as subheaderText's text.
     */
    @Override
    public void setPlanStatus(LiveData<String> Subtitle) {
        updateLiveDataRegistration(5, Subtitle);
        this.subtitleData = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Slot 12; the value becomes detailsText's text and detailsLayout is hidden when it is null or
     * empty.
     */
    @Override
    public void setPlanFeatures(LiveData<String> Details) {
        updateLiveDataRegistration(12, Details);
        this.detailsData = Details;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Slot 2; true shows iconsLayout, while false or a null value hides it.
     */
    @Override
    public void setHasSubscription(LiveData<Boolean> IsActive) {
        updateLiveDataRegistration(2, IsActive);
        this.isActiveData = IsActive;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Slot 14; true shows subscribeButton, while false or null hides it.
     */
    @Override
    public void setIsRenewing(LiveData<Boolean> IsEnabled) {
        updateLiveDataRegistration(14, IsEnabled);
        this.isEnabledData = IsEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0; true is required for the plan card to show, together with the slot 3 value not being
     * true.
     */
    @Override
    public void setHasNoSubscription(LiveData<Boolean> CanSubscribe) {
        updateLiveDataRegistration(0, CanSubscribe);
        this.canSubscribeData = CanSubscribe;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * The listener is not observed, so no registration is made; it reaches subscribeButton through
     * the reused ActionClickForwarder, and null clears that button's click handler.
     */
    @Override
    public void setOnCancelClick(View.OnClickListener SubscribeClickListener) {
        this.subscribeListener = SubscribeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 updates two views: paymentMethodButton gets it through the CardClickForwarder
     * and paymentContainer gets the listener itself.
     */
    @Override
    public void setOnPaymentMethodClick(View.OnClickListener ContainerClickListener) {
        this.containerListener = ContainerClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 installs it on continueButton through the ButtonClickForwarder; null clears the
     * handler.
     */
    @Override
    public void setOnSubscribeClick(View.OnClickListener CtaClickListener) {
        this.ctaListener = CtaClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * A plain string with no observer, so a later change needs another call to this setter; it
     * becomes planNameText's text.
     */
    @Override
    public void setPaymentMethodName(String Price) {
        this.price = Price;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * A plain string under bit 0x80000; it becomes planPriceText's text, and null hides that view
     * while an empty string keeps it visible.
     */
    @Override
    public void setPaymentMethodLabel(String Duration) {
        this.duration = Duration;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Slot 8; the value ends up as ctaText's text.
     */
    @Override
    public void setPlanPrice(LiveData<String> Footer) {
        updateLiveDataRegistration(8, Footer);
        this.footerData = Footer;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Slot 7; the value ends up as titleText's text.
     */
    @Override
    public void setPlanCode(LiveData<String> FirstDetail) {
        updateLiveDataRegistration(7, FirstDetail);
        this.firstDetailData = FirstDetail;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Slot 6; true shows promoView, while false or null hides it.
     */
    @Override
    public void setIsPaymentVisible(LiveData<Boolean> IsPromoted) {
        updateLiveDataRegistration(6, IsPromoted);
        this.isPromotedData = IsPromoted;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Slot 10; the value becomes firstDetailText's text, and a null value hides that view.
     */
    @Override
    public void setSubscriptionFee(LiveData<String> CtaLabel) {
        updateLiveDataRegistration(10, CtaLabel);
        this.ctaLabelData = CtaLabel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Slot 11; the value becomes secondDetailText's text, and a null value hides that view.
     */
    @Override
    public void setSubscriptionTotal(LiveData<String> Header) {
        updateLiveDataRegistration(11, Header);
        this.headerData = Header;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * Slot 13; the value ends up as footerText's text.
     */
    @Override
    public void setSubscriptionCost(LiveData<String> Features) {
        updateLiveDataRegistration(13, Features);
        this.featuresData = Features;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Slot 9; the value ends up as subtitleText's text.
     */
    @Override
    public void setSubscriptionPrice(LiveData<String> Badge) {
        updateLiveDataRegistration(9, Badge);
        this.badgeData = Badge;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    /**
     * Slot 3; true shows discountBadge and hides the plan card, while false or null hides the
     * badge.
     */
    @Override
    public void setOtherPlanSubscribed(LiveData<Boolean> IsSelected) {
        updateLiveDataRegistration(3, IsSelected);
        this.isSelectedData = IsSelected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost. Bits above 0x100000 are
        // only OR-ed into this local copy to pass branch results between the blocks below.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of sources
        // even if a setter replaces a field meanwhile.
        LiveData<Boolean> canSubscribeData = this.canSubscribeData;
        LiveData<String> titleData = this.titleData;
        LiveData<Boolean> isActiveData = this.isActiveData;
        java.lang.String price = this.price;
        android.view.View.OnClickListener ctaListener = this.ctaListener;
        LiveData<Boolean> isSelectedData = this.isSelectedData;
        android.view.View.OnClickListener subscribeListener = this.subscribeListener;
        LiveData<String> descriptionData = this.descriptionData;
        LiveData<String> subtitleData = this.subtitleData;
        android.view.View.OnClickListener containerListener = this.containerListener;
        LiveData<Boolean> isPromotedData = this.isPromotedData;
        LiveData<String> firstDetailData = this.firstDetailData;
        LiveData<String> footerData = this.footerData;
        LiveData<String> badgeData = this.badgeData;
        LiveData<String> ctaLabelData = this.ctaLabelData;
        LiveData<String> headerData = this.headerData;
        LiveData<String> detailsData = this.detailsData;
        java.lang.String duration = this.duration;
        LiveData<String> featuresData = this.featuresData;
        LiveData<Boolean> isEnabledData = this.isEnabledData;

        boolean canSubscribe;
        // The mask covers the full-rebind bit, slot 0 and slot 3. When the value is true, bit
        // 0x4000000 is set, and that bit later gates the isSelected reading at the plan-card step.
        if ((dirtyFlags & 0x100009L) != 0) {
            canSubscribe = safeUnbox(canSubscribeData != null ? canSubscribeData.getValue() : null);
            if (canSubscribe) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        } else {
            // Falling back to false is harmless because the plan-card write uses this same mask
            // and is skipped when this branch runs.
            canSubscribe = false;
        }

        java.lang.String title = null;
        if ((dirtyFlags & 0x100002L) != 0 && titleData != null) {
            title = titleData.getValue();
        }

        // VISIBLE is only a placeholder: when the block is skipped, iconsLayout is not written at
        // all. When it runs, a null LiveData or null value unboxes to false and gives GONE.
        int isActiveVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x100004L) != 0) {
            boolean isActive = safeUnbox(isActiveData != null ? isActiveData.getValue() : null);
            dirtyFlags |= isActive ? 0x400000000000L : 0x200000000000L;
            isActiveVisibility = isActive ? View.VISIBLE : View.GONE;
        }

        ButtonClickForwarder ctaForwarder = null;
        // With a null listener the forwarder stays null, so continueButton's handler is cleared
        // rather than pointed at a forwarder with nothing to call.
        if ((dirtyFlags & 0x110000L) != 0 && ctaListener != null) {
            if (this.mCtaListener == null) {
                this.mCtaListener = new ButtonClickForwarder();
            }
            ctaForwarder = this.mCtaListener.setValue(ctaListener);
        }

        // isSelectedValue is kept outside the block because the plan-card step reuses it when the
        // LiveData is absent.
        java.lang.Boolean isSelectedValue = null;
        int isSelectedVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x100008L) != 0) {
            if (isSelectedData != null) {
                isSelectedValue = isSelectedData.getValue();
            }
            boolean isSelected = safeUnbox(isSelectedValue);
            if (isSelected) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
            isSelectedVisibility = isSelected ? View.VISIBLE : View.GONE;
        }

        ActionClickForwarder subscribeForwarder = null;
        if ((dirtyFlags & 0x120000L) != 0 && subscribeListener != null) {
            if (this.mCancelListener == null) {
                this.mCancelListener = new ActionClickForwarder();
            }
            subscribeForwarder = this.mCancelListener.setValue(subscribeListener);
        }

        java.lang.String description = null;
        boolean descriptionIsNull = false;
        // Bit 0x20000000000 marks a non-null description, and only then is isEmpty evaluated
        // further down.
        if ((dirtyFlags & 0x100010L) != 0) {
            if (descriptionData != null) {
                description = descriptionData.getValue();
            }
            descriptionIsNull = description == null;
            dirtyFlags |= descriptionIsNull ? 0x40000000000L : 0x20000000000L;
        }

        java.lang.String subtitle = null;
        if ((dirtyFlags & 0x100020L) != 0 && subtitleData != null) {
            subtitle = subtitleData.getValue();
        }

        CardClickForwarder containerForwarder = null;
        if ((dirtyFlags & 0x140000L) != 0 && containerListener != null) {
            if (this.mContainerListener == null) {
                this.mContainerListener = new CardClickForwarder();
            }
            containerForwarder = this.mContainerListener.setValue(containerListener);
        }

        int isPromotedVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x100040L) != 0) {
            boolean isPromoted = safeUnbox(isPromotedData != null ? isPromotedData.getValue() : null);
            dirtyFlags |= isPromoted ? 0x400000L : 0x200000L;
            isPromotedVisibility = isPromoted ? View.VISIBLE : View.GONE;
        }

        // Null when the slot 7 bit is clear or the LiveData is absent; titleText is only written
        // when the bit is set.
        java.lang.String firstDetail = (dirtyFlags & 0x100080L) != 0 && firstDetailData != null ? firstDetailData.getValue() : null;

        java.lang.String footer = null;
        if ((dirtyFlags & 0x100100L) != 0 && footerData != null) {
            footer = footerData.getValue();
        }

        java.lang.String badge = null;
        if ((dirtyFlags & 0x100200L) != 0 && badgeData != null) {
            badge = badgeData.getValue();
        }

        java.lang.String ctaLabel = null;
        int ctaLabelVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x100400L) != 0) {
            if (ctaLabelData != null) {
                ctaLabel = ctaLabelData.getValue();
            }
            // Only null hides firstDetailText; an empty string keeps it VISIBLE, unlike
            // description and details, where empty also hides.
            boolean ctaLabelIsNull = ctaLabel == null;
            dirtyFlags |= ctaLabelIsNull ? 0x1000000L : 0x800000L;
            ctaLabelVisibility = ctaLabelIsNull ? View.GONE : View.VISIBLE;
        }

        java.lang.String header = null;
        int headerVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x100800L) != 0) {
            if (headerData != null) {
                header = headerData.getValue();
            }
            boolean headerIsNull = header == null;
            dirtyFlags |= headerIsNull ? 0x1000000000L : 0x800000000L;
            headerVisibility = headerIsNull ? View.GONE : View.VISIBLE;
        }

        java.lang.String details = null;
        boolean detailsIsNull = false;
        if ((dirtyFlags & 0x101000L) != 0) {
            if (detailsData != null) {
                details = detailsData.getValue();
            }
            detailsIsNull = details == null;
            dirtyFlags |= detailsIsNull ? 0x4000000000L : 0x2000000000L;
        }

        int durationVisibility = View.VISIBLE;
        // Duration is not LiveData, so only its own bit 0x80000 or a full rebind reaches this
        // check.
        if ((dirtyFlags & 0x180000L) != 0) {
            boolean durationIsNull = duration == null;
            dirtyFlags |= durationIsNull ? 0x10000000L : 0x8000000L;
            durationVisibility = durationIsNull ? View.GONE : View.VISIBLE;
        }

        java.lang.String features = null;
        if ((dirtyFlags & 0x102000L) != 0 && featuresData != null) {
            features = featuresData.getValue();
        }

        int isEnabledVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x104000L) != 0) {
            boolean isEnabled = safeUnbox(isEnabledData != null ? isEnabledData.getValue() : null);
            dirtyFlags |= isEnabled ? 0x100000000000L : 0x80000000000L;
            isEnabledVisibility = isEnabled ? View.VISIBLE : View.GONE;
        }

        // Evaluated only when bit 0x2000000000 was set just above for non-null details, so isEmpty
        // is never called on null.
        boolean detailsEmpty = (dirtyFlags & 0x2000000000L) != 0 && details != null ? details.isEmpty() : false;

        // The plan card is only shown when subscribing is possible and nothing is selected yet.
        boolean hideDescription = true;
        boolean showPlanCard = false;
        // Runs only when canSubscribe was true in this pass. Example: canSubscribe true with
        // isSelected false gives showPlanCard true and VISIBLE; with isSelected true it gives
        // GONE.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // When the LiveData is absent, isSelectedValue is still null here, so safeUnbox yields
            // false and the card counts as unselected.
            boolean isSelected = safeUnbox(isSelectedData != null ? isSelectedData.getValue() : isSelectedValue);
            if ((dirtyFlags & 0x100008L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            showPlanCard = !isSelected;
        }

        boolean descriptionEmpty = (dirtyFlags & 0x20000000000L) != 0 && description != null ? description.isEmpty() : false;

        int planCardVisibility = View.VISIBLE;
        // A false canSubscribe overrides the result above. Example: canSubscribe false with
        // isSelected false still gives GONE, because the block at bit 0x4000000 did not run and
        // showPlanCard stays false.
        if ((dirtyFlags & 0x100009L) != 0) {
            if (!canSubscribe) {
                showPlanCard = false;
            }
            dirtyFlags |= showPlanCard ? 0x10000000000L : 0x8000000000L;
            planCardVisibility = showPlanCard ? View.VISIBLE : View.GONE;
        }

        int detailsVisibility = View.VISIBLE;
        // Null details force the empty case. Example: null or an empty string hides detailsLayout,
        // while any non-empty text shows it.
        if ((dirtyFlags & 0x101000L) != 0) {
            if (detailsIsNull) {
                detailsEmpty = true;
            }
            dirtyFlags |= detailsEmpty ? 0x400000000L : 0x200000000L;
            detailsVisibility = detailsEmpty ? View.GONE : View.VISIBLE;
        }

        int descriptionVisibility = View.VISIBLE;
        // hideDescription starts true, so a null description stays hidden; a non-null one is
        // hidden only when empty.
        if ((dirtyFlags & 0x100010L) != 0) {
            if (!descriptionIsNull) {
                hideDescription = descriptionEmpty;
            }
            dirtyFlags |= hideDescription ? 0x100000000L : 0x80000000L;
            descriptionVisibility = hideDescription ? View.GONE : View.VISIBLE;
        }

        // paymentMethodButton gets the forwarder, which is null when the listener is null, while
        // paymentContainer receives the listener itself; both change together under the same mask.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.paymentMethodButton.setOnClickListener(containerForwarder);
            this.paymentContainer.setOnClickListener(containerListener);
        }
        // Each write below uses the same mask as the value it reads, so a view is untouched when
        // neither its source nor the full-rebind bit changed.
        if ((dirtyFlags & 0x100080L) != 0) {
            TextViewBindingAdapter.setText(this.titleText
                    , firstDetail);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText
                    , badge);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            TextViewBindingAdapter.setText(this.footerText
                    , features);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            TextViewBindingAdapter.setText(this.firstDetailText
                    , ctaLabel);
            this.firstDetailText.setVisibility(ctaLabelVisibility);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            TextViewBindingAdapter.setText(this.secondDetailText
                    , header);
            this.secondDetailText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x100008L) != 0) {
            this.discountBadge.setVisibility(isSelectedVisibility);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.subscribeButton.setOnClickListener(subscribeForwarder);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.subscribeButton.setVisibility(isEnabledVisibility);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            this.planCard.setVisibility(planCardVisibility);
        }
        // Bit 0x8000 belongs to the price string from setPaymentMethodName.
        if ((dirtyFlags & 0x108000L) != 0) {
            TextViewBindingAdapter.setText(this.planNameText
                    , price);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            TextViewBindingAdapter.setText(this.planPriceText
                    , duration);
            // Visibility follows the null check on duration computed earlier in this pass.
            planPriceText.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            TextViewBindingAdapter.setText(this.ctaText
                    , footer);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            this.promoView.setVisibility(isPromotedVisibility);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            this.continueButton.setOnClickListener(ctaForwarder);
        }
        if ((dirtyFlags & 0x100002L) != 0) {
            TextViewBindingAdapter.setText(this.headerText
                    , title);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            TextViewBindingAdapter.setText(this.subheaderText
                    , subtitle);
        }
        // featuresLayout's visibility and featuresTitleText's text come from the same description
        // value.
        if ((dirtyFlags & 0x100010L) != 0) {
            this.featuresLayout.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.featuresTitleText
                    , description);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.detailsText
                    , details);
        }
        // Only isActive controls iconsLayout; nothing else in the pass writes to it.
        if ((dirtyFlags & 0x100004L) != 0) {
            this.iconsLayout.setVisibility(isActiveVisibility);
        }
    }

    /**
     * Forwards clicks on paymentMethodButton to the current delegate; one instance is reused
     * across passes and only its delegate is replaced.
     */
    public static class CardClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;

        public CardClickForwarder setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of installing this forwarder.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls whichever delegate the latest setValue stored; executeBindings installs this
            // forwarder only after a non-null setValue.
            this.value.onClick(view);
        }
    }

    /**
     * Same forwarding pattern as CardClickForwarder, used for continueButton's clicks.
     */
    public static class ButtonClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;

        public ButtonClickForwarder setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Same forwarding pattern, used for subscribeButton's clicks.
     */
    public static class ActionClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;

        public ActionClickForwarder setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    /**
     * Every variable id returns false, so values can only be supplied through the typed setters
     * above.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
