/*
 * Shows a profile-like record on thirteen views. Ten string setters and one Boolean setter each
 * store a value, set one dirty bit and notify a property id, and executeBindings turns the set
 * bits into text and visibility updates. Each string setter writes a field whose name differs from
 * the setter's own, so the view it reaches follows the field, as noted on each setter. The
 * visibility rules differ by field: some views hide on null, others hide only on an empty string.
 * Bit 0x800 is a full refresh and is included in every check.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

public class DetailsBinding extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all thirteen views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout rootFrame;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView priceContainer;
    private final TextView priceValueContainer;
    private final TextView addressText;
    private final Chip statusChip;
    private final FlexboxLayout tagsContainer;
    private final TextView labelText;
    private final TextView detailText;
    private final TextView infoText;
    private final TextView secondaryInfo;
    private final TextView footerText;

    public DetailsBinding(DataBindingComponent component, View root) {
        // Thirteen slots, with slot 0 being the root frame; every slot is filled from a tag.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private DetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.priceContainer = (TextView) bindings[11];
        this.priceContainer.setTag(null);
        this.priceValueContainer = (TextView) bindings[12];
        this.priceValueContainer.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.statusChip = (Chip) bindings[3];
        this.statusChip.setTag(null);
        this.tagsContainer = (FlexboxLayout) bindings[4];
        this.tagsContainer.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.infoText = (TextView) bindings[7];
        this.infoText.setTag(null);
        this.secondaryInfo = (TextView) bindings[8];
        this.secondaryInfo.setTag(null);
        this.footerText = (TextView) bindings[9];
        this.footerText.setTag(null);
        setRootTag(root);
        // Tagging the root finishes the mapping; invalidateAll then schedules the first pass.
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
                // Only bit 0x800 is set, but every check in executeBindings includes it, so one
                // pass rewrites every view.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstName(String FirstName) {
        // Stored in phoneNumber under bit 0x400. This value fills priceText and decides whether
        // priceText and footerText are shown.
        this.phoneNumber = FirstName;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLastName(String LastName) {
        // Stored in birthDate under bit 0x20. It drives the visibility of priceContainer and the
        // text and visibility of priceValueContainer.
        this.birthDate = LastName;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(Boolean Subscribed) {
        // Sets bit 0x4. A null value unboxes to false, which hides tagsContainer.
        this.subscribed = Subscribed;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setStreetAddress(String StreetAddress) {
        // Stored in email under bit 0x40 and shown as the text of statusChip.
        this.email = StreetAddress;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setZipCode(String ZipCode) {
        // Stored in country under bit 0x1 and shown in addressText.
        this.country = ZipCode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setCity(String City) {
        // Shown in titleText. Bit 0x200 together with 0x800 forms the 0xa00 check.
        this.city = City;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setCountry(String Country) {
        // Stored in streetAddress under bit 0x8. It fills infoText and hides it when the value is
        // null.
        this.streetAddress = Country;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setEmail(String Email) {
        // Stored in zipCode under bit 0x10. It fills secondaryInfo and hides it when the value is
        // null.
        this.zipCode = Email;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(String PhoneNumber) {
        // Stored in lastName under bit 0x80 and shown in detailText.
        this.lastName = PhoneNumber;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setBirthDate(String BirthDate) {
        // Stored in firstName under bit 0x2 and shown in labelText.
        this.firstName = BirthDate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock. The field reads below happen outside it, so a
            // setter running now sets its bit again for the next pass.
            this.dirtyFlags = 0;
        }
        String country = this.country;
        String firstName = this.firstName;
        Boolean subscribed = this.subscribed;
        String streetAddress = this.streetAddress;
        String zipCode = this.zipCode;
        String birthDate = this.birthDate;
        String email = this.email;
        String lastName = this.lastName;
        String city = this.city;
        String phoneNumber = this.phoneNumber;
        // read booleanSubscribed ? View.VISIBLE : View.GONE
        int booleanSubscribedViewVISIBLEViewGONE = 0;
        // read streetAddress == null ? View.GONE : View.VISIBLE
        int streetAddressJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // read zipCode == null ? View.GONE : View.VISIBLE
        int zipCodeJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // read birthDate.isEmpty() ? View.GONE : View.VISIBLE
        int birthDateIsEmptyViewGONEViewVISIBLE = 0;
        // read phoneNumber.isEmpty() ? View.GONE : View.VISIBLE
        int phoneNumberIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x804L) != 0) {


            // read ViewDataBinding.safeUnbox(subscribed)
            boolean booleanSubscribed = ViewDataBinding.safeUnbox(subscribed);
            // The branch bits go only into the local copy, and no later check in this method reads
            // bits above 0x800.
            if((dirtyFlags & 0x804L) != 0) {
                if(booleanSubscribed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // VISIBLE when subscribed is true, GONE when it is false or null.
                booleanSubscribedViewVISIBLEViewGONE = ((booleanSubscribed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x808L) != 0) {


                // read streetAddress == null
                boolean streetAddressJavaLangObjectNull = (streetAddress) == (null);
            if((dirtyFlags & 0x808L) != 0) {
                if(streetAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // Only null hides infoText; an empty string still leaves it VISIBLE with no text.
                streetAddressJavaLangObjectNullViewGONEViewVISIBLE = ((streetAddressJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x810L) != 0) {


                // read zipCode == null
                boolean zipCodeJavaLangObjectNull = (zipCode) == (null);
            if((dirtyFlags & 0x810L) != 0) {
                if(zipCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // The same null-only rule applies to secondaryInfo, so an empty string stays
                // visible.
                zipCodeJavaLangObjectNullViewGONEViewVISIBLE = ((zipCodeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x820L) != 0) {


                // read birthDate.isEmpty()
                boolean birthDateIsEmpty = false;
                // A null birthDate counts as not empty and leaves the views VISIBLE; only an empty
                // string hides them.
                if (birthDate != null) {
                    birthDateIsEmpty = birthDate.isEmpty();
                }
            if((dirtyFlags & 0x820L) != 0) {
                if(birthDateIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Example: setLastName("") gives flags 0x20. Since 0x20 & 0x820 is nonzero and
                // isEmpty is true, priceContainer and priceValueContainer become GONE.
                birthDateIsEmptyViewGONEViewVISIBLE = ((birthDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc00L) != 0) {


                // read phoneNumber.isEmpty()
                boolean phoneNumberIsEmpty = false;
                // Same rule as birthDate: null leaves the views shown, an empty string hides them.
                if (phoneNumber != null) {
                    phoneNumberIsEmpty = phoneNumber.isEmpty();
                }
            if((dirtyFlags & 0xc00L) != 0) {
                if(phoneNumberIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                phoneNumberIsEmptyViewGONEViewVISIBLE = ((phoneNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each block below runs when its field's bit or the refresh bit 0x800 is set; for example,
        // 0xa00 is city's 0x200 plus 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, city);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, phoneNumber);
            // priceText and footerText share one visibility value, so both follow whether
            // phoneNumber is empty.
            this.priceText.setVisibility(phoneNumberIsEmptyViewGONEViewVISIBLE);
            this.footerText.setVisibility(phoneNumberIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            // Only the visibility of priceContainer is bound here; its text is not set.
            this.priceContainer.setVisibility(birthDateIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.priceValueContainer, birthDate);
            this.priceValueContainer.setVisibility(birthDateIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, country);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            TextViewBindingAdapter.setText(this.statusChip, email);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.tagsContainer.setVisibility(booleanSubscribedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, firstName);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, lastName);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            TextViewBindingAdapter.setText(this.infoText, streetAddress);
            this.infoText.setVisibility(streetAddressJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryInfo, zipCode);
            this.secondaryInfo.setVisibility(zipCodeJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): firstName
        flag 2 (0x4L): subscribed
        flag 3 (0x8L): streetAddress
        flag 4 (0x10L): zipCode
        flag 5 (0x20L): birthDate
        flag 6 (0x40L): email
        flag 7 (0x80L): lastName
        flag 9 (0x200L): city
        flag 10 (0x400L): phoneNumber
        flag 11 (0x800L): null
        flag 12 (0x1000L): birthDate.isEmpty() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): birthDate.isEmpty() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): phoneNumber.isEmpty() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): phoneNumber.isEmpty() ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): streetAddress == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): streetAddress == null ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): zipCode == null ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): zipCode == null ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): subscribed ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): subscribed ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can be set only through the typed setters above.
        return false;
    }
}
