/*
 * Returns the user-visible Android release string from Build.VERSION.RELEASE. It needs no
 * permission, never throws and ignores the context argument.
 */
package com.adyen.threeds2.internal.collector.device;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Returns the Android version (e.g., "4.3").
 */
public final class OsVersionCollector implements DataCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(439);
    }

    @Override
    public Object collect(Context context) {
        return getOsVersion(context);
    }

    public String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
