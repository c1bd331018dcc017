package com.adyen.threeds2.internal.error;

import com.adyen.threeds2.exception.InvalidInputException;

/**
 * Invalid parameters handed to the SDK, thrown as the published {@link InvalidInputException}.
 */
public enum ParameterError {
    CONFIG_PARAMETERS,
    DIRECTORY_SERVER_ID;

    /**
     * The constant's name becomes the exception's code, and there is never a cause.
     */
    public InvalidInputException toException() {
        return new InvalidInputException(name(), null);
    }
}
