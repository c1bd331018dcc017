/*
 * Reports, as a Boolean under a pooled collector name, whether the Wi-Fi hardware supports
 * enhanced power reporting.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class EnhancedPowerReportingSupport extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(517);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryPowerReportingSupport(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean queryPowerReportingSupport(Context context) throws CollectorException {
        // Below API level 21 the query is refused with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, and
        // WifiManager is never called.
        if (Build.VERSION.SDK_INT < 21) throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        // Also fails with the same error code when the Wi-Fi service is missing.
        WifiManager wifiManager = checkPermissions(context);
        return wifiManager.isEnhancedPowerReportingSupported();
    }
}
