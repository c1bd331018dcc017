/*
 * Collects the SSID of the current Wi-Fi connection as a string, under a pooled collector name.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class SsidInfo extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(523);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return querySsid(context);
    }

    @SuppressLint("MissingPermission")
    protected String querySsid(Context context) throws CollectorException {
        // Throws CollectorException when the Wi-Fi service or its connection info is unavailable,
        // so wifiInfo is never null here.
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo.getSSID();
    }
}
