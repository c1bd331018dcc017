/*
 * Collects the BSSID of the current Wi-Fi connection as a string, reported under a pooled
 * collector name.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class BssidInfo extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(514);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryBssid(context);
    }

    @SuppressLint("MissingPermission")
    protected String queryBssid(Context context) throws CollectorException {
        // Throws CollectorException when the Wi-Fi service or its connection info is unavailable,
        // so wifiInfo is never null here.
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo.getBSSID();
    }
}
