/*
 * Splits one Settings.Secure string into parts and returns them as a JSONArray in their original
 * order. A null or empty setting gives an empty array.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import org.json.JSONArray;

import strings.encoded.table.EncodedStrings;

public class SecureListSettingProbe implements DataCollector {

    @Override
    public String getName() {
        return EncodedStrings.decode(475);
    }

    @Override
    public Object collect(Context context) {
        JSONArray values = new JSONArray();

        String settingValue = Settings.Secure.getString(context.getContentResolver(), EncodedStrings.decode(476));
        if (!TextUtils.isEmpty(settingValue)) {
            // split treats the decoded separator as a regular expression and drops trailing empty
            // parts; if the separator were a comma, "a,b," would give two entries.
            String[] settings = settingValue.split(EncodedStrings.decode(477));
            for (String setting : settings) {
                values.put(setting);
            }
        }
        return values;
    }

}
