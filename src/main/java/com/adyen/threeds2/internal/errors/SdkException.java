package com.adyen.threeds2.internal.errors;

import com.adyen.threeds2.internal.http.protocol.messages.types.ErrorCode;

/**
 * A 3DS2 message that can't be read, with the protocol error code that answers it.
 */
public final class SdkException extends Exception {

    private final ErrorCode errorCode;

    /**
     * The callers in this file set pass the unreadable value as the message.
     */
    public SdkException(String message, ErrorCode errorCode) {
        this(message, null, errorCode);
    }

    public SdkException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
