/*
 * Resolves a setting name at run time by reading a public static String constant of
 * Settings.Secure through reflection. It then fetches that setting's string value from the
 * context's ContentResolver. Reading is limited to API 23 and below. Both the platform check and
 * reflection failures surface as UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.lang.reflect.Field;

import strings.encoded.table.EncodedStrings;

// Reads a secure setting whose name is looked up by reflection on Settings.Secure
public final class SecureFieldLookupProbe implements DataCollector {

    private static final String settingFieldName = EncodedStrings.decode(474);

    @Override
    public String getName() {
        return EncodedStrings.decode(472);
    }

    @Override
    public Object collect(final Context context) throws CollectorException {
        try {
            // The test is strictly greater than M, so API 23 is still read and API 24 is rejected.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // Not read on platforms newer than Android 6.0.
                throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
            }
            Class<?> settingsClz = Settings.Secure.class;
            // getField finds only public fields, including inherited ones; a missing constant
            // raises NoSuchFieldException and lands in the catch below.
            Field field = settingsClz.getField(EncodedStrings.decode(473));
            // Passing null as the target reads a static field; the value read, not the field's own
            // name, becomes the key passed to getString.
            String fieldName = (String) field.get(null);
            // getString gives null for a setting that is not present, so that case returns null
            // rather than throwing.
            return Settings.Secure.getString(context.getContentResolver(), fieldName);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Field not available: treated as unsupported
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
