package com.adyen.threeds2.internal.device.settings;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * {@link DataCollector} implementation for integer based <code>Settings.System</code> values that can be obtained in
 * API Level 23+.
 */
public class SystemIntSettingProvider implements DataCollector {

    /**
     * Delegates to readInteger, so a missing setting yields null and an old platform throws rather
     * than returning a value.
     */
    @Override
    public Object collect(final Context context) throws CollectorException {
        return readInteger(context);
    }

    /**
     * @param context application {@link Context}
     * @return specific system setting int value, or null if the setting is not found
     * @throws CollectorException on unsupported platform
     */
    public Integer readInteger(final Context context) throws CollectorException {
        // Below API 23 the read is refused outright; callers must treat the exception as "not
        // available", not as an error.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The setting name and the reported key are separate lookups and must be kept
                // paired with each other.
                return android.provider.Settings.System.getInt(context.getContentResolver(), d.a.a.a.a(479));
            } catch (android.provider.Settings.SettingNotFoundException e) {
                // A setting absent on this device is reported as null instead of failing the whole
                // collection.
                return null;
            }
        } else {
            // The null cause means the exception carries only the error code.
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }

    @Override
    public String getName() {
        return d.a.a.a.a(478);
    }
}
