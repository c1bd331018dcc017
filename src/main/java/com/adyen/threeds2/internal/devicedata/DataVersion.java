package com.adyen.threeds2.internal.devicedata;

import java.util.Arrays;
import java.util.List;

/**
 * The versions of the device data specification, each with the version string the data carries.
 */
public enum DataVersion {
    /**
     * Each entry carries the version string written into the device data.
     */
    V1_1("1.1", true);

    private final String version;
    private final boolean supported;

    DataVersion(String version, boolean supported) {
        this.version = version;
        this.supported = supported;
    }

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing throws
     * UnsupportedOperationException; each call builds a new list.
     */
    public static List<DataVersion> all() {
        return Arrays.asList(values());
    }

    public String getVersion() {
        return version;
    }

    public boolean isSupported() {
        return supported;
    }
}
