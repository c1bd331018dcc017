package com.adyen.threeds2.internal.collector.base;

import android.content.Context;

/**
 * One device parameter: its name in the device data and how its value is read.
 */
public interface DataCollector {

    /**
     * Throws CollectorException when the value can't be had; its code is recorded in place of the
     * value.
     */
    Object collect(Context context) throws CollectorException;

    String getName();
}
