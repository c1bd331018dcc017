/*
 * Maps each 3DS2 message type to its protocol value and back.
 */
package com.adyen.threeds2.internal.http.protocol.messages.types;

import com.adyen.threeds2.internal.errors.SdkException;

/**
 * The 3DS2 message types, by their protocol value.
 */
public enum MessageType {
    CHALLENGE_REQUEST("CReq"),
    CHALLENGE_RESPONSE("CRes"),
    ERROR("Erro");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive. An unknown value is answered as an invalid message
     * (101), and so is null because equals(null) is false; the value becomes the exception's
     * message.
     */
    public static MessageType fromValue(String value) throws SdkException {
        for (MessageType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new SdkException(value, ErrorCode.MESSAGE_RECEIVED_INVALID);
    }

    public String getValue() {
        return value;
    }
}
