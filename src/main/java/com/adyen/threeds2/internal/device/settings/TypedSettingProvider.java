/*
 * Reads one Settings.System entry, with the setting name and value type both held by
 * SettingProbeBase. The value type picks the typed getter, and numeric results are boxed into the
 * Object result. A missing numeric setting comes back as null rather than as an exception.
 */
package com.adyen.threeds2.internal.device.settings;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.settings.SettingProbeBase;

/**
 * Reads a <code>Settings.System</code> value of the value type configured in the base class.
 */
public final class TypedSettingProvider extends SettingProbeBase {

    public TypedSettingProvider(final String settingName, final String fingerPrintKey) {
        super(settingName, fingerPrintKey);
    }

    @Override
    protected Object readValue(final Context context) {
        try {
            // Any value type other than INTEGER, FLOAT or LONG falls to getString, which never
            // throws SettingNotFoundException.
            switch (getValueType()) {
                case INTEGER:
                    return android.provider.Settings.System.getInt(context.getContentResolver(), getSettingName());
                case FLOAT:
                    return android.provider.Settings.System.getFloat(context.getContentResolver(), getSettingName());
                case LONG:
                    return android.provider.Settings.System.getLong(context.getContentResolver(), getSettingName());
                default:
                    return android.provider.Settings.System.getString(context.getContentResolver(), getSettingName());
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            // The numeric getters throw this when the setting is absent or not parseable as that
            // type, and both cases collapse to null.
            return null;
        }
    }
}
