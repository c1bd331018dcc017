/*
 * Base binding for a user profile layout that holds name, address, contact, birth date and
 * subscription values in protected fields and leaves storing them to subclasses through abstract
 * setters. It takes no views and offers no getters, so those values can be read only inside
 * subclasses.
 */
package com.elletra.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * Each field defaults to null until a subclass setter assigns it.
     */
    protected String zipCode;
    protected String city;
    protected String country;
    protected String email;
    protected String phoneNumber;
    protected String birthDate;
    protected String firstName;
    protected Boolean subscribed;
    protected String lastName;
    protected String streetAddress;

    /**
     * No views are passed, so this type exposes no view fields; n is the observed-field count for
     * the base class.
     */
    protected UserProfileBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setFirstName(final String p0);

    public abstract void setLastName(final String p0);

    public abstract void setSubscribed(final Boolean p0);

    public abstract void setStreetAddress(final String p0);

    public abstract void setZipCode(final String p0);

    public abstract void setCity(final String p0);

    public abstract void setCountry(final String p0);

    public abstract void setEmail(final String p0);

    public abstract void setPhoneNumber(final String p0);

    public abstract void setBirthDate(final String p0);
}
