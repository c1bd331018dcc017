/*
 * Base for the Wi-Fi collectors in this package, declaring the one permission they require.
 * Subclasses call checkPermissions to get the WifiManager for capability flags, or getWifiInfo to
 * get the current WifiInfo for connection details. A missing manager or WifiInfo is turned into a
 * CollectorException with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, so subclasses never receive null.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import java.util.Collections;
import java.util.List;

import strings.encoded.pool.StringPool;

abstract class WifiInfoSupport extends PermissionCheckedCollector {

    @Override
    protected List<String> requiredPermissions() {
        // The single required permission is pooled string 512, returned as an immutable
        // one-element list.
        return Collections.singletonList(StringPool.get(512));
    }

    @SuppressLint("WifiManagerPotentialLeak")
    WifiManager checkPermissions(Context context) throws CollectorException {
        // Looks up the system service named by pooled string 513 and casts it to WifiManager.
        WifiManager wifiManager = (WifiManager) context.getSystemService(StringPool.get(513));
        if (wifiManager == null) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return wifiManager;
    }

    @SuppressLint("MissingPermission")
    WifiInfo getWifiInfo(Context context) throws CollectorException {
        WifiManager mWifiManager = checkPermissions(context);
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        // A null connection info gets the same error code as a missing service, so callers cannot
        // tell the two cases apart.
        if (connectionInfo == null) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return connectionInfo;
    }
}
