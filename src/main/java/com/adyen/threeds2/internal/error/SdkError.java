package com.adyen.threeds2.internal.error;

import com.adyen.threeds2.exception.SDKRuntimeException;

/**
 * Failures of the SDK itself, thrown as the published {@link SDKRuntimeException} with the constant's name as code.
 */
public enum SdkError {
    DEVICE_DATA_FAILURE,
    UNKNOWN_DIRECTORY_SERVER;

    /**
     * Same as toException(null), with no cause attached.
     */
    public SDKRuntimeException toException() {
        return toException(null);
    }

    public SDKRuntimeException toException(Throwable cause) {
        // The constant's name is passed as both code and message, e.g. "DEVICE_DATA_FAILURE"
        // twice.
        return new SDKRuntimeException(name(), name(), cause);
    }
}
