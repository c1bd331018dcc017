package com.adyen.threeds2.internal.devicedata.collector;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * A device parameter whose value was read when the collector list was built.
 */
public final class ValueCollector implements DataCollector {

    private final String name;
    private final Object value;

    public ValueCollector(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public Object collect(Context context) {
        // Ignores the context and returns the same object on every call, null included.
        return value;
    }

    @Override
    public String getName() {
        return name;
    }
}
