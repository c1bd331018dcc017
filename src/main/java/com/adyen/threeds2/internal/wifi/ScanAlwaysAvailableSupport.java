/*
 * Reports, as a Boolean under a pooled collector name, whether Wi-Fi scanning is always available.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class ScanAlwaysAvailableSupport extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(520);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryScanAlwaysAvailable(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean queryScanAlwaysAvailable(Context context) throws CollectorException {
        // The cutoff here is API level 18, lower than the 21 used by the other capability
        // collectors. Below it the query fails with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < 18) throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        // Also fails with the same error code when the Wi-Fi service is missing.
        WifiManager wifiManager = checkPermissions(context);
        return wifiManager.isScanAlwaysAvailable();
    }
}
