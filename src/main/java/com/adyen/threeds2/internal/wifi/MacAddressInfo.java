/*
 * Collects the MAC address that the current Wi-Fi connection info reports, under a pooled
 * collector name.
 */
package com.adyen.threeds2.internal.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import strings.encoded.pool.StringPool;

public final class MacAddressInfo extends WifiInfoSupport {

    @Override
    public String getName() {
        return StringPool.get(524);
    }

    /**
     * The lint suppressions only silence warnings about permissions and hardware identifiers; they
     * do not change what runs.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return queryMacAddress(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String queryMacAddress(Context context) throws CollectorException {
        // Fails with CollectorException when the Wi-Fi service or the connection info is null.
        WifiInfo wifiInfo = getWifiInfo(context);
        return wifiInfo.getMacAddress();
    }
}
