/*
 * Reads one integer Settings.Global entry, named by EncodedStrings.decode(457), only on API levels
 * 17 through 25. Any other level raises a CollectorException, and a missing entry yields null.
 */
package com.adyen.threeds2.internal.collector.base.settings.global;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class LegacyGlobalSettingProbe implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return readSetting(context);

    }

    public Integer readSetting(Context context) throws CollectorException {
        // The accepted range is half-open: API 17 and API 25 are read, while API 16 and API 26
        // both throw.
        if (Build.VERSION.SDK_INT < 17 || Build.VERSION.SDK_INT >= 26) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        } else {
            try {
                return Settings.Global.getInt(context.getContentResolver(), EncodedStrings.decode(457));
            } catch (Settings.SettingNotFoundException e) {
                // An absent or non-integer setting is reported as null, not as a collector error.
                return null;
            }
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(456);
    }
}
