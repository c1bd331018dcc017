/*
 * Writes a tagged message and throwable to the Android log at debug level.
 */
package com.adyen.threeds2.internal.logging;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
