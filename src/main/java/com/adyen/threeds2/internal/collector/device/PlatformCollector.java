/*
 * Reports a fixed platform string that does not depend on the device. getPlatformName ignores its
 * context, and collect never throws.
 */
package com.adyen.threeds2.internal.collector.device;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * The mobile operating system type.
 */
public final class PlatformCollector implements DataCollector {
    @Override
    public String getName() {
        return d.a.a.a.a(440);
    }

    @Override
    public Object collect(Context context) {
        return getPlatformName(context);
    }

    public String getPlatformName(Context context) {
        // The same constant is returned on every call and on every device.
        return d.a.a.a.a(441);
    }
}
