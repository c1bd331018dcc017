/*
 * Reads one Settings.Global entry whose name and value type come from the SettingProbeBase
 * constructor arguments. readValue picks the typed getter from getValueType and reads through the
 * context's ContentResolver. A missing numeric setting becomes null. Platforms below API 17 get a
 * CollectorException.
 */
package com.adyen.threeds2.internal.collector.base.settings.global;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.settings.SettingProbeBase;

/**
 * Collects value of a global settings field.
 */
public class GlobalSettingProbe extends SettingProbeBase {

    /**
     * Creates a new global settings probe that collects the value of a specific {@link Settings.Global} field.
     */
    public GlobalSettingProbe(String key, String settingField) {
        super(key, settingField);
    }

    @Override
    protected Object readValue(Context context) throws CollectorException {
        // Settings.Global first exists at API 17 (JELLY_BEAN_MR1), so older platforms are rejected
        // with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED instead of touching a class that is absent
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        } else {
            try {
                // Any value type other than INTEGER, FLOAT or LONG falls through to getString,
                // which returns null for a missing key instead of throwing.
                switch (getValueType()) {
                    case INTEGER:
                        return Settings.Global.getInt(context.getContentResolver(), getSettingName());
                    case FLOAT:
                        return Settings.Global.getFloat(context.getContentResolver(), getSettingName());
                    case LONG:
                        return Settings.Global.getLong(context.getContentResolver(), getSettingName());
                    default:
                        return Settings.Global.getString(context.getContentResolver(), getSettingName());
                }
            } catch (Settings.SettingNotFoundException e) {
                // Only the typed getters throw SettingNotFoundException, for a value that is
                // absent or cannot be parsed; that case becomes null here.
                return null;
            }
        }
    }

}
