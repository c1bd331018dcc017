package com.adyen.threeds2.internal.collector.device;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Returns the OS API level of the current device together with the build code name and release version. This uses
 * reflection to find the {@link Build.VERSION_CODES} field that matches the current SDK int.
 */

public final class ApiLevelCollector implements DataCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(436);
    }

    private static final String TAG = d.a.a.a.a(438);

    @Override
    public Object collect(Context context) throws CollectorException {
        return getAndroidApiLevel(context);
    }

    public String getAndroidApiLevel(Context context) throws CollectorException {
        // getFields returns only public fields, and getInt(null) works because the version codes
        // are static.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            try {
                // Relies on every public field being an int constant; a field of another type
                // would throw IllegalArgumentException, which is not caught.
                int fieldValue = field.getInt(null);
                // The first matching field in reflection order wins if several codes share one
                // value.
                if (fieldValue == Build.VERSION.SDK_INT) {
                    return String.format(Locale.US, d.a.a.a.a(437),
                        field.getName(), Build.VERSION.RELEASE, fieldValue);
                }
            } catch (IllegalAccessException e) {
                // Do nothing
            }
        }
        // Reached when the device's SDK level has no named constant, for example on a newer
        // platform.
        throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }
}
