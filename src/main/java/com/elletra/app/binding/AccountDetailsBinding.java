/*
 * Keeps an account and address form of fifteen mapped views in two-way sync with an
 * AddressFormData holder whose fields are MutableLiveData strings. Setting the holder through
 * setAddressDetails, or a change in any observed LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes the bits under the lock, re-registers and rereads only the
 * LiveData whose bits are set, and writes each value into its paired text input. In the other
 * direction, eight InverseBindingListener fields are attached to the inputs on the
 * full-invalidation pass and copy each edited input's text back into the same LiveData that feeds
 * that input. Changing a pairing therefore means changing the forward setText, its mask and the
 * inverse listener together.
 */
package com.elletra.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xitaso.elletra.R;

/**
 * The view fields such as streetInput and the holder field mAddressDetails are inherited from
 * AddressEditionBinding; this class only fills and updates them.
 */
public class AccountDetailsBinding extends AddressEditionBinding  {

    /**
     * No included layouts are mapped, so mapBindings fills slots only from view tags and from
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 9 through 14 of the fifteen-slot bindings array; these views take
     * part in no expression, so they have no dirty bit and no listener and are only handed to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match a bindings[] index read in the private constructor; for
        // example spinnerCountry at 12 becomes the AutoCompleteTextView argument.
        sViewsWithIds.put(R.id.containerInputFirstName, 9);
        sViewsWithIds.put(R.id.containerInputLastName, 10);
        sViewsWithIds.put(R.id.containerInputCountry, 11);
        sViewsWithIds.put(R.id.spinnerCountry, 12);
        sViewsWithIds.put(R.id.containerInputCompany, 13);
        sViewsWithIds.put(R.id.containerInputVat, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    private androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        // Runs after streetInput's text changes and copies that text into
        // addressDetails.houseNumber, the same LiveData that executeBindings writes into
        // streetInput, which keeps the pair two-way.
        @Override
        public void onChange() {
            // Inverse of addressDetails.houseNumber.getValue()
            //         is addressDetails.houseNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetInput);
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails.houseNumber != null
            boolean addressDetailsHouseNumberJavaLangObjectNull = false;
            // addressDetails.houseNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsHouseNumber = null;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;



            // With no holder, or a holder whose houseNumber LiveData is null, the edit is dropped
            // without an exception.
            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsHouseNumber = addressDetails.getHouseNumber();

                addressDetailsHouseNumberJavaLangObjectNull = (addressDetailsHouseNumber) != (null);
                if (addressDetailsHouseNumberJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds for text
                    // watcher callbacks; houseNumber is observed under local id 7, so this write
                    // reaches onFieldChange and sets bit 0x80.
                    addressDetailsHouseNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        // Copies houseNumberInput's text into addressDetails.vatNumber, the LiveData that the
        // 0x304 block of executeBindings shows in houseNumberInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.vatNumber.getValue()
            //         is addressDetails.vatNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(houseNumberInput);
            // addressDetails.vatNumber != null
            boolean addressDetailsVatNumberJavaLangObjectNull = false;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails.vatNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsVatNumber = null;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsVatNumber = addressDetails.getVatNumber();

                addressDetailsVatNumberJavaLangObjectNull = (addressDetailsVatNumber) != (null);
                if (addressDetailsVatNumberJavaLangObjectNull) {




                    // vatNumber is observed under local id 2, so this write sets bit 0x4 through
                    // onChangeCountryData.
                    addressDetailsVatNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener countryListener = new androidx.databinding.InverseBindingListener() {
        // Copies zipInput's text into addressDetails.lastName, the value that the 0x301 block of
        // executeBindings writes back into zipInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.lastName.getValue()
            //         is addressDetails.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipInput);
            // addressDetails.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsLastName = null;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;
            // addressDetails.lastName != null
            boolean addressDetailsLastNameJavaLangObjectNull = false;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsLastName = addressDetails.getLastName();

                addressDetailsLastNameJavaLangObjectNull = (addressDetailsLastName) != (null);
                if (addressDetailsLastNameJavaLangObjectNull) {




                    // lastName is observed under local id 0, so this write sets bit 0x1 through
                    // onChangeFirstNameData.
                    addressDetailsLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener companyListener = new androidx.databinding.InverseBindingListener() {
        // Copies cityInput's text into addressDetails.city, the value that the 0x340 block writes
        // back into cityInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.city.getValue()
            //         is addressDetails.city.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // addressDetails.city != null
            boolean addressDetailsCityJavaLangObjectNull = false;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails.city
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsCity = null;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsCity = addressDetails.getCity();

                addressDetailsCityJavaLangObjectNull = (addressDetailsCity) != (null);
                if (addressDetailsCityJavaLangObjectNull) {




                    // city is observed under local id 6, so this write sets bit 0x40 through
                    // onChangePhoneData.
                    addressDetailsCity.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vatListener = new androidx.databinding.InverseBindingListener() {
        // Copies countryInput's text into addressDetails.firstName, the value that the 0x302 block
        // writes back into countryInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.firstName.getValue()
            //         is addressDetails.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryInput);
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;
            // addressDetails.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsFirstName = null;
            // addressDetails.firstName != null
            boolean addressDetailsFirstNameJavaLangObjectNull = false;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsFirstName = addressDetails.getFirstName();

                addressDetailsFirstNameJavaLangObjectNull = (addressDetailsFirstName) != (null);
                if (addressDetailsFirstNameJavaLangObjectNull) {




                    // firstName is observed under local id 1, so this write sets bit 0x2 through
                    // onChangeLastNameData.
                    addressDetailsFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        // Copies firstNameInput's text into addressDetails.street, the value that the 0x308 block
        // writes back into firstNameInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.street.getValue()
            //         is addressDetails.street.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails.street != null
            boolean addressDetailsStreetJavaLangObjectNull = false;
            // addressDetails.street
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsStreet = null;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsStreet = addressDetails.getStreet();

                addressDetailsStreetJavaLangObjectNull = (addressDetailsStreet) != (null);
                if (addressDetailsStreetJavaLangObjectNull) {




                    // street is observed under local id 3, so this write sets bit 0x8 through
                    // onChangeEmailData.
                    addressDetailsStreet.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener() {
        // Copies lastNameInput's text into addressDetails.postalCode, the value that the 0x310
        // block writes back into lastNameInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.postalCode.getValue()
            //         is addressDetails.postalCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;
            // addressDetails.postalCode != null
            boolean addressDetailsPostalCodeJavaLangObjectNull = false;
            // addressDetails.postalCode
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsPostalCode = null;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsPostalCode = addressDetails.getPostalCode();

                addressDetailsPostalCodeJavaLangObjectNull = (addressDetailsPostalCode) != (null);
                if (addressDetailsPostalCodeJavaLangObjectNull) {




                    // postalCode is observed under local id 4, so this write sets bit 0x10 through
                    // onChangeVatData.
                    addressDetailsPostalCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener postalCodeListener = new androidx.databinding.InverseBindingListener() {
        // Copies phoneInput's text into addressDetails.company, the value that the 0x320 block
        // writes back into phoneInput.
        @Override
        public void onChange() {
            // Inverse of addressDetails.company.getValue()
            //         is addressDetails.company.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // addressDetails.company != null
            boolean addressDetailsCompanyJavaLangObjectNull = false;
            // addressDetails
            com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
            // addressDetails != null
            boolean addressDetailsJavaLangObjectNull = false;
            // addressDetails.company
            androidx.lifecycle.MutableLiveData<java.lang.String> addressDetailsCompany = null;



            addressDetailsJavaLangObjectNull = (addressDetails) != (null);
            if (addressDetailsJavaLangObjectNull) {


                addressDetailsCompany = addressDetails.getCompany();

                addressDetailsCompanyJavaLangObjectNull = (addressDetailsCompany) != (null);
                if (addressDetailsCompanyJavaLangObjectNull) {




                    // company is observed under local id 5, so this write sets bit 0x20 through
                    // onChangeCompanyData.
                    addressDetailsCompany.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AccountDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns fifteen slots: 0 for the root scroll
        // view, 1 through 8 for the text inputs and 9 through 14 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching local ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange; the cast arguments must follow the
        // superclass constructor's parameter order, or views land in the wrong fields or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[12]
            );
        // Clears the tags by which mapBindings found these eight inputs; the untagged views from
        // sViewsWithIds need no clearing.
        this.streetInput.setTag(null);
        this.houseNumberInput.setTag(null);
        this.zipInput.setTag(null);
        this.cityInput.setTag(null);
        this.countryInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        // The root NestedScrollView comes from slot 0 and is held only in this class.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Links root to this binding object so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 9 alone; every mask in
                // executeBindings includes 0x200, so this one bit rereads all eight fields and
                // reattaches the watchers, for example 0x200 & 0x301 = 0x200, which is non-zero.
                // It also overwrites the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; no view is written here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending; executeBindings resets the flags to zero, which
            // turns this false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the LiveData observed under localFieldId; each handler sets bit 1
        // << localFieldId whatever its name, so id 0 sets 0x1 and id 7 sets 0x80. Returning true
        // makes the caller schedule a rebind; unknown ids and non-zero fieldId return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLastNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountryData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEmailData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVatData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCompanyData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePhoneData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAddressData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeAddressData(androidx.lifecycle.MutableLiveData<java.lang.String> AddressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 belongs to local id 7, which executeBindings registers on
                    // houseNumber, so only the 0x380 block rereads and only streetInput is
                    // rewritten.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryData(androidx.lifecycle.MutableLiveData<java.lang.String> CountryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to local id 2 (vatNumber), rerunning only the 0x304 block
                    // that feeds houseNumberInput.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompanyData(androidx.lifecycle.MutableLiveData<java.lang.String> CompanyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 belongs to local id 5 (company), rerunning only the 0x320 block
                    // that feeds phoneInput.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstNameData(androidx.lifecycle.MutableLiveData<java.lang.String> FirstNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to local id 0 (lastName), rerunning only the 0x301 block
                    // that feeds zipInput.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneData(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 belongs to local id 6 (city), rerunning only the 0x340 block that
                    // feeds cityInput.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastNameData(androidx.lifecycle.MutableLiveData<java.lang.String> LastNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to local id 1 (firstName), rerunning only the 0x302 block
                    // that feeds countryInput.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailData(androidx.lifecycle.MutableLiveData<java.lang.String> EmailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 belongs to local id 3 (street), rerunning only the 0x308 block that
                    // feeds firstNameInput.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVatData(androidx.lifecycle.MutableLiveData<java.lang.String> VatData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 belongs to local id 4 (postalCode), rerunning only the 0x310 block
                    // that feeds lastNameInput.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddressDetails(@Nullable com.elletra.app.feature.extra.account.details.address.AddressFormData AddressDetails) {
        this.mAddressDetails = AddressDetails;
        synchronized(this) {
            // Bit 0x100 is part of every field mask, so a new holder re-registers and rereads all
            // eight LiveData, e.g. 0x100 & 0x340 is non-zero; it does not reattach the text
            // watchers, which only bit 0x200 does.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding under property id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block of this pass uses the same holder.
        com.elletra.app.feature.extra.account.details.address.AddressFormData addressDetails = mAddressDetails;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsLastName = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsVatNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsStreet = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsPostalCode = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsCompany = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsCity = null;
        androidx.lifecycle.LiveData<java.lang.String> addressDetailsHouseNumber = null;
        java.lang.String addressDetailsLastNameGetValue = null;
        java.lang.String addressDetailsFirstNameGetValue = null;
        java.lang.String addressDetailsVatNumberGetValue = null;
        java.lang.String addressDetailsCountryGetValue = null;
        java.lang.String addressDetailsPostalCodeGetValue = null;
        java.lang.String addressDetailsCompanyGetValue = null;
        java.lang.String addressDetailsCityGetValue = null;
        java.lang.String addressDetailsCountry = null;

        // 0x3ff covers all ten flag bits, so the reads below are skipped only when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is the lastName bit 0x1 plus 0x100 for a new holder plus 0x200 for full
            // invalidation; a city edit sets only 0x40 and leaves this block and zipInput
            // untouched.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.lastName
                        addressDetailsLastName = addressDetails.getLastName();
                    }
                    // Runs even with a null holder, so slot 0 is moved off the previous holder's
                    // lastName and stops following it.
                    updateLiveDataRegistration(0, addressDetailsLastName);


                    // With no holder or no LiveData the value stays null, and that null is what
                    // setText receives for zipInput.
                    if (addressDetailsLastName != null) {
                        // read addressDetails.lastName.getValue()
                        addressDetailsLastNameGetValue = addressDetailsLastName.getValue();
                    }
            }
            // Mask 0x302: firstName bit 0x2, new holder or full invalidation; the value feeds
            // countryInput.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.firstName
                        addressDetailsFirstName = addressDetails.getFirstName();
                    }
                    updateLiveDataRegistration(1, addressDetailsFirstName);


                    if (addressDetailsFirstName != null) {
                        // read addressDetails.firstName.getValue()
                        addressDetailsFirstNameGetValue = addressDetailsFirstName.getValue();
                    }
            }
            // Mask 0x304: vatNumber bit 0x4, new holder or full invalidation; the value feeds
            // houseNumberInput.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.vatNumber
                        addressDetailsVatNumber = addressDetails.getVatNumber();
                    }
                    updateLiveDataRegistration(2, addressDetailsVatNumber);


                    if (addressDetailsVatNumber != null) {
                        // read addressDetails.vatNumber.getValue()
                        addressDetailsVatNumberGetValue = addressDetailsVatNumber.getValue();
                    }
            }
            // Mask 0x308: street bit 0x8, new holder or full invalidation.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.street
                        addressDetailsStreet = addressDetails.getStreet();
                    }
                    updateLiveDataRegistration(3, addressDetailsStreet);


                    // The street value is kept in addressDetailsCountryGetValue, which only the
                    // 0x308 write into firstNameInput reads.
                    if (addressDetailsStreet != null) {
                        // read addressDetails.street.getValue()
                        addressDetailsCountryGetValue = addressDetailsStreet.getValue();
                    }
            }
            // Mask 0x310: postalCode bit 0x10, new holder or full invalidation; the value feeds
            // lastNameInput.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.postalCode
                        addressDetailsPostalCode = addressDetails.getPostalCode();
                    }
                    updateLiveDataRegistration(4, addressDetailsPostalCode);


                    if (addressDetailsPostalCode != null) {
                        // read addressDetails.postalCode.getValue()
                        addressDetailsPostalCodeGetValue = addressDetailsPostalCode.getValue();
                    }
            }
            // Mask 0x320: company bit 0x20, new holder or full invalidation; the value feeds
            // phoneInput.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.company
                        addressDetailsCompany = addressDetails.getCompany();
                    }
                    updateLiveDataRegistration(5, addressDetailsCompany);


                    if (addressDetailsCompany != null) {
                        // read addressDetails.company.getValue()
                        addressDetailsCompanyGetValue = addressDetailsCompany.getValue();
                    }
            }
            // Mask 0x340: city bit 0x40, new holder or full invalidation; the value feeds
            // cityInput.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.city
                        addressDetailsCity = addressDetails.getCity();
                    }
                    updateLiveDataRegistration(6, addressDetailsCity);


                    if (addressDetailsCity != null) {
                        // read addressDetails.city.getValue()
                        addressDetailsCityGetValue = addressDetailsCity.getValue();
                    }
            }
            // Mask 0x380: houseNumber bit 0x80, new holder or full invalidation.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (addressDetails != null) {
                        // read addressDetails.houseNumber
                        addressDetailsHouseNumber = addressDetails.getHouseNumber();
                    }
                    updateLiveDataRegistration(7, addressDetailsHouseNumber);


                    // The houseNumber value is kept in addressDetailsCountry, which only the write
                    // into streetInput below reads.
                    if (addressDetailsHouseNumber != null) {
                        // read addressDetails.houseNumber.getValue()
                        addressDetailsCountry = addressDetailsHouseNumber.getValue();
                    }
            }
        }
        // The writes reuse the read masks, so a view is written only when its value was reread in
        // this pass and never with a stale null from a skipped block.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, addressDetailsCountry);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on bit 0x200, from construction or invalidateAll; each input's
            // after-change event is wired to the listener that writes its paired LiveData, and the
            // before and on-change hooks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.houseNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vatListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postalCodeListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // houseNumberInput shows vatNumber, the same LiveData that lastNameListener writes
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNumberInput, addressDetailsVatNumberGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // zipInput shows lastName, written back by countryListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, addressDetailsLastNameGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, addressDetailsCityGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // countryInput shows firstName, written back by vatListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryInput, addressDetailsFirstNameGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, addressDetailsCountryGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, addressDetailsPostalCodeGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // phoneInput shows company, written back by postalCodeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, addressDetailsCompanyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressDetails.lastName
        flag 1 (0x2L): addressDetails.firstName
        flag 2 (0x4L): addressDetails.vatNumber
        flag 3 (0x8L): addressDetails.street
        flag 4 (0x10L): addressDetails.postalCode
        flag 5 (0x20L): addressDetails.company
        flag 6 (0x40L): addressDetails.city
        flag 7 (0x80L): addressDetails.houseNumber
        flag 8 (0x100L): addressDetails
        flag 9 (0x200L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id through the generic path; the holder can be set only through
    // setAddressDetails.
    return false;
  }
}
