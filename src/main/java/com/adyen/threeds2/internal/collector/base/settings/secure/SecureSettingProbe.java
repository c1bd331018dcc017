/*
 * Reads one Settings.Secure entry whose name and value type come from SettingProbeBase, choosing
 * getInt, getFloat, getLong or getString by getValueType. Unlike GlobalSettingProbe it has no
 * API-level gate, and a missing numeric setting comes back as null.
 */
package com.adyen.threeds2.internal.collector.base.settings.secure;

import android.content.Context;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.settings.SettingProbeBase;

public final class SecureSettingProbe extends SettingProbeBase {

    public SecureSettingProbe(String settingKey, String settingField) {
        super(settingKey, settingField);
    }

    @Override
    protected Object readValue(Context context) {
        try {
            // Types other than INTEGER, FLOAT and LONG use getString, which returns null for a
            // missing key instead of throwing.
            switch (getValueType()) {
                case INTEGER:
                    return Settings.Secure.getInt(context.getContentResolver(), getSettingName());
                case FLOAT:
                    return Settings.Secure.getFloat(context.getContentResolver(), getSettingName());
                case LONG:
                    return Settings.Secure.getLong(context.getContentResolver(), getSettingName());
                default:
                    return Settings.Secure.getString(context.getContentResolver(), getSettingName());
            }
        } catch (Settings.SettingNotFoundException e) {
            // Reached only from the typed getters, when the value is absent or cannot be parsed as
            // the requested number.
            return null;
        }
    }

}
