/*
 * Holds shared constants; the private constructor prevents instantiation.
 */
package com.adyen.threeds2.internal;

public final class Constants {

    public static final String CHARSET = "UTF-8";

    private Constants() {
    }
}
