package com.adyen.threeds2.internal.devicedata;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.util.List;

/**
 * The collectors of one data version's device data, in the order they are collected.
 */
abstract class DeviceDataCollector {

    abstract List<DataCollector> getCollectors();

    /**
     * Hands back exactly the list that getCollectors returns, with the same order and contents.
     */
    List<DataCollector> getDataCollectors() {
        return getCollectors();
    }
}
