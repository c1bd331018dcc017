/*
 * Maps the challenge UI types to their numeric codes, 1 to 5. A code can be read from an int or
 * from its two-digit zero-padded text; both lookups reject an unknown code as a format error.
 */
package com.adyen.threeds2.internal.http.protocol.messages.types;

import com.adyen.threeds2.internal.errors.SdkException;

import java.util.Locale;

/**
 * The challenge UI types, by their protocol code (as a number, or as a two-digit value).
 */
public enum UiType {
    SINGLE_TEXT_INPUT(1),
    SINGLE_SELECT(2),
    MULTI_SELECT(3),
    OUT_OF_BAND(4),
    HTML_UI(5);

    private final int code;

    UiType(int code) {
        this.code = code;
    }

    /**
     * Any code outside 1 to 5, such as 0 or 6, throws with the number as the message.
     */
    public static UiType fromCode(int code) throws SdkException {
        for (UiType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new SdkException(String.valueOf(code), ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    /**
     * Null for an absent value.
     */
    public static UiType fromValue(String value) throws SdkException {
        if (value == null) {
            return null;
        }
        for (UiType type : values()) {
            // Each code is formatted with two digits and compared as text, so "01" gives
            // SINGLE_TEXT_INPUT while "1" or " 01" fails; Locale.ROOT keeps the digits ASCII.
            if (String.format(Locale.ROOT, "%02d", type.code).equals(value)) {
                return type;
            }
        }
        throw new SdkException(value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    public int getCode() {
        return code;
    }
}
