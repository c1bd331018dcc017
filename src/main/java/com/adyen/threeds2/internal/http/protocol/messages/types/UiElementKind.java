package com.adyen.threeds2.internal.http.protocol.messages.types;

import com.adyen.threeds2.internal.errors.SdkException;

/**
 * Whether a challenge response carries a challenge UI to answer (CHALLENGE) or ends the challenge (COMPLETED);
 * its value is the constant's name.
 */
public enum UiElementKind {
    CHALLENGE,
    COMPLETED;

    /**
     * Matches the constant name exactly, so "completed" and null throw with code 203.
     */
    public static UiElementKind fromValue(String value) throws SdkException {
        for (UiElementKind kind : values()) {
            if (kind.name().equals(value)) {
                return kind;
            }
        }
        throw new SdkException(value, ErrorCode.DATA_ELEMENT_INVALID_FORMAT);
    }

    public boolean isResponse() {
        return this == CHALLENGE;
    }

    public boolean isChallenge() {
        return this == CHALLENGE;
    }
}
