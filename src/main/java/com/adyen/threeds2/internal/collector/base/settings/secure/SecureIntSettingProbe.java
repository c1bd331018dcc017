/*
 * Reads one integer from Settings.Secure through the context's ContentResolver with no API-level
 * check. It returns null when the setting is absent, so collect declares no CollectorException.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class SecureIntSettingProbe implements DataCollector {

    @Override
    public Object collect(Context context) {
        return readSetting(context);
    }

    public Integer readSetting(Context context) {
        ContentResolver res = context.getContentResolver();
        try {
            return Settings.Secure.getInt(res, EncodedStrings.decode(467));
        } catch (Settings.SettingNotFoundException e) {
            // getInt without a default throws SettingNotFoundException when the value is missing
            // or not an integer; both cases become null.
            return null;
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(466);
    }

}
