/*
 * Maps a data version to its device data collector and rejects every other version.
 */
package com.adyen.threeds2.internal.devicedata;

import static com.adyen.threeds2.internal.error.SdkError.DEVICE_DATA_FAILURE;

final class DeviceDataCollectorFactory {

    public static DeviceDataCollector createCollector(DataVersion version) {
        if (DataVersion.V1_1.equals(version)) {
            return new DefaultDeviceDataCollector();
        }
        // Any version other than V1_1, including null, reaches this throw.
        throw DEVICE_DATA_FAILURE.toException();
    }

}
