/*
 * Reports, as a Boolean under a pooled collector name, whether the device supports Wi-Fi
 * peer-to-peer.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class P2pSupport extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(518);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryP2pSupport(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean queryP2pSupport(Context context) throws CollectorException {
        // Below API level 21 the query is refused with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, and
        // WifiManager is never called.
        if (Build.VERSION.SDK_INT < 21) throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        // Also fails with the same error code when the Wi-Fi service is missing.
        WifiManager wifiManager = checkPermissions(context);
        return wifiManager.isP2pSupported();
    }
}
