/*
 * Lists the 32-bit ABIs the device reports as a JSON array of strings. Below API 21 it fails with
 * UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED. No permission check runs, because collect delegates
 * straight to getSupported32BitAbis.
 */
package com.adyen.threeds2.internal.collector.build;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import d.a.a.a;

import org.json.JSONArray;

/**
 * Returns the 32 bit supported ABIs of the current device, as a JSON Array of Strings. Available on API >= 21.
 */
public class Abis32Collector implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return getSupported32BitAbis(context);
    }

    public JSONArray getSupported32BitAbis(Context context) throws CollectorException {
        JSONArray abis = new JSONArray();

        // Check if API level >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] deviceAbis = Build.SUPPORTED_32_BIT_ABIS;
            // A null array from the platform leaves the JSON array empty. An empty result
            // therefore means no 32-bit ABIs were reported, not an unsupported platform.
            if (deviceAbis != null) {
                for (String abi : deviceAbis) {
                    abis.put(abi);
                }
            }
        } else {
            // Below API 21 the collector fails instead of returning an empty array, which keeps
            // that case distinct from a device that reports no 32-bit ABIs.
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        return abis;
    }

    @Override
    public String getName() {
        return a.a(407);
    }
}
