/*
 * Reads one integer Settings.Secure entry, but only on API 21 (LOLLIPOP) and above. Earlier
 * platforms get a CollectorException with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, while an absent
 * entry returns null. Callers can therefore tell an unsupported platform from a missing value.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class SecureIntSettingSince21Probe implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return readSetting(context);
    }

    public Integer readSetting(Context context) throws CollectorException {
        // API 20 and below throw before the ContentResolver is touched; API 21 passes and reads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        } else {
            ContentResolver res = context.getContentResolver();
            try {
                return Settings.Secure.getInt(res, EncodedStrings.decode(459));
            } catch (Settings.SettingNotFoundException e) {
                // A missing or non-integer value becomes null rather than an exception.
                return null;
            }
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(458);
    }

}
