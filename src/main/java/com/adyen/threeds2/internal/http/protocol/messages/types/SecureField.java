/*
 * Maps the one-letter transaction status values to constants and back. A present value must be one
 * of the five letters.
 */
package com.adyen.threeds2.internal.http.protocol.messages.types;

import com.adyen.threeds2.internal.errors.SdkException;

/**
 * The transaction status of a challenge response, by its protocol value.
 */
public enum SecureField {
    AUTHENTICATED("Y"),
    NOT_AUTHENTICATED("N"),
    UNAVAILABLE("U"),
    ATTEMPTED("A"),
    REJECTED("R");

    private final String value;

    SecureField(String value) {
        this.value = value;
    }

    /**
     * Null for an absent value.
     */
    public static SecureField fromValue(String value) throws SdkException {
        if (value == null) {
            return null;
        }
        for (SecureField field : values()) {
            // Letters must match exactly, so "y" is not AUTHENTICATED.
            if (field.value.equals(value)) {
                return field;
            }
        }
        // An unknown letter is a format error (203), unlike MessageType, which answers an unknown
        // value with 101.
        throw new SdkException(value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    public String getValue() {
        return value;
    }
}
