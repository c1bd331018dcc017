/*
 * Collects the network id of the current Wi-Fi connection, boxed as an Integer under a pooled
 * collector name.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class NetworkIdInfo extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(522);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryNetworkId(context);
    }

    @SuppressLint("MissingPermission")
    protected Integer queryNetworkId(Context context) throws CollectorException {
        // Throws CollectorException when the Wi-Fi service or its connection info is unavailable,
        // so wifiInfo is never null here.
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo.getNetworkId();
    }
}
