package com.adyen.threeds2.internal.collector.device;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The display name of the device's default time zone, in US English.
 */
public final class TimeZoneCollector implements DataCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(444);
    }

    @Override
    public Object collect(Context context) {
        return getTimeZoneName(context);
    }

    public String getTimeZoneName(Context context) {
        // Locale.US keeps the name in US English whatever the device language is; the name depends
        // on the default zone at call time.
        return TimeZone.getDefault().getDisplayName(Locale.US);
    }
}
