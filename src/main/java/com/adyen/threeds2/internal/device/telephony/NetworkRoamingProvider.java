/*
 * Reports whether the device is roaming on its current network, boxed to a Boolean.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class NetworkRoamingProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(490);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readNetworkRoaming(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readNetworkRoaming(final Context context) throws CollectorException {
        // The primitive boolean is autoboxed, so the result is always TRUE or FALSE, never null.
        return checkPermissions(context).isNetworkRoaming();

    }
}
