package com.adyen.threeds2.internal.util;

import com.adyen.threeds2.internal.error.ParameterError;

public final class Checks {

    private Checks() {
    }

    /**
     * Throws the parameter's error if the value is null.
     */
    public static void requireNonNull(Object value, ParameterError error) {
        if (value == null) {
            // Thrown without a throws clause, so InvalidInputException is unchecked.
            throw error.toException();
        }
    }
}
