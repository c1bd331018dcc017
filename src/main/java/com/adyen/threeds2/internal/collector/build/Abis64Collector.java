/*
 * Lists the 64-bit ABIs the device reports as a JSON array of strings. Below API 21 it fails with
 * UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED. No permission check runs, because collect delegates
 * straight to getSupported64BitAbis.
 */
package com.adyen.threeds2.internal.collector.build;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import d.a.a.a;

import org.json.JSONArray;

/**
 * Returns the 64 bit supported ABIs of the current device, as a JSON Array of Strings. Available on API >= 21.
 */
public class Abis64Collector implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return getSupported64BitAbis(context);
    }

    public JSONArray getSupported64BitAbis(Context context) throws CollectorException {
        JSONArray abis = new JSONArray();

        // Check if API level >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] deviceAbis = Build.SUPPORTED_64_BIT_ABIS;
            // A null array from the platform leaves the JSON array empty. An empty result
            // therefore means no 64-bit ABIs were reported, not an unsupported platform.
            if (deviceAbis != null) {
                for (String abi : deviceAbis) {
                    abis.put(abi);
                }
            }
        } else {
            // Below API 21 the collector fails instead of returning an empty array, which keeps
            // that case distinct from a device that reports no 64-bit ABIs, such as a 32-bit-only
            // device.
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        return abis;
    }

    @Override
    public String getName() {
        return a.a(408);
    }
}
