package com.adyen.threeds2.internal.device.settings;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * {@link DataCollector} implementation for integer based <code>Settings.System</code> values that can be obtained in
 * API Level 23+.
 */
public class AltIntSettingProvider implements DataCollector {

    /**
     * Same contract as readInteger: null when the setting is missing, exception below API 23.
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
        // available".
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The setting name and the reported key are separate lookups and must stay paired.
                return android.provider.Settings.System.getInt(context.getContentResolver(), d.a.a.a.a(481));
            } catch (android.provider.Settings.SettingNotFoundException e) {
                // A setting absent on this device is reported as null instead of failing the
                // collection.
                return null;
            }
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }

    @Override
    public String getName() {
        return d.a.a.a.a(480);
    }
}
