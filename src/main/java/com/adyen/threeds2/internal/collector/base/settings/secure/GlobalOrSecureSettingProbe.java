/*
 * Reads an integer setting from Settings.Global on API 17 and above. On older platforms it reads
 * from Settings.Secure under a separately decoded name. A missing entry becomes null, so collect
 * declares no CollectorException.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class GlobalOrSecureSettingProbe implements DataCollector {

    @Override
    public Object collect(Context context) {
        return readSetting(context);

    }

    public Integer readSetting(Context context) {
        ContentResolver res = context.getContentResolver();
        try {
            // The two branches decode different names (461 and 462), so the Global key and its
            // Secure counterpart can differ.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.Global.getInt(res, EncodedStrings.decode(461));
            } else {
                return Settings.Secure.getInt(res, EncodedStrings.decode(462));
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(460);
    }

}
