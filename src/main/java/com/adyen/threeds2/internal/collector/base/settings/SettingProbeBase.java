package com.adyen.threeds2.internal.collector.base.settings;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Base for the collectors of one settings field: holds the name it is reported under, the setting's name and the type
 * it is read as (integer unless {@link #asString()}). A setting the platform doesn't have is reported as unsupported,
 * unless the probe is {@link #optional()} (reported empty) or {@link #withDefault()} (reported as 0).
 */
public abstract class SettingProbeBase implements DataCollector {

    public enum ValueType {
        STRING, INTEGER, FLOAT, LONG
    }

    private final String name;
    private final String settingName;
    private ValueType valueType = ValueType.INTEGER;
    private boolean optional;
    private boolean withDefault;

    protected SettingProbeBase(String name, String settingName) {
        this.name = name;
        this.settingName = settingName;
    }

    /**
     * Each setter changes this probe and returns it for chaining, so flags must be set before
     * collect runs.
     */
    public SettingProbeBase optional() {
        optional = true;
        return this;
    }

    public SettingProbeBase withDefault() {
        withDefault = true;
        return this;
    }

    /**
     * There is no setter here for FLOAT or LONG; only asString changes the type from INTEGER.
     */
    public SettingProbeBase asString() {
        valueType = ValueType.STRING;
        return this;
    }

    protected ValueType getValueType() {
        return valueType;
    }

    protected String getSettingName() {
        return settingName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public final Object collect(Context context) throws CollectorException {
        // A CollectorException thrown by readValue passes through untouched.
        Object value = readValue(context);
        // withDefault is checked first, so a probe that is both optional and withDefault reports 0
        // (an Integer), not null.
        if (value == null && withDefault) {
            return 0;
        }
        // A non-null value is always returned as read, whatever the flags.
        if (value == null && !optional) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return value;
    }

    /**
     * @return the setting's value, or null if the platform doesn't have the setting
     */
    protected abstract Object readValue(Context context) throws CollectorException;
}
