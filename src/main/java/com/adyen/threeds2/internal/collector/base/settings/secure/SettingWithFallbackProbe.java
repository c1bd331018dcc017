/*
 * Reads one integer setting from Settings.Global on API 17 and above, and from Settings.Secure
 * under its own decoded name on older platforms. Both paths share one catch that turns an absent
 * value into null, so collect declares no CollectorException.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class SettingWithFallbackProbe implements DataCollector {

    @Override
    public Object collect(Context context) {
        return readSetting(context);
    }

    /**
     * Read an integer value, with fallback to the secure setting for older platforms.
     */
    public Integer readSetting(Context context) {
        ContentResolver res = context.getContentResolver();
        try {
            // API 17 is the first level with Settings.Global; the branches decode different names
            // (464 and 465), so the keys may differ.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.Global.getInt(res, EncodedStrings.decode(464));
            } else {
                return Settings.Secure.getInt(res, EncodedStrings.decode(465));
            }
        } catch (Settings.SettingNotFoundException e) {
            // This catch covers both branches, so a missing value gives null on every API level.
            return null;
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(463);
    }

}
