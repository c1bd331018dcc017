/*
 * Reports the current data network type as the TelephonyManager integer constant.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class NetworkTypeProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(501);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readNetworkType(context);
    }

    @SuppressLint("MissingPermission")
    protected Integer readNetworkType(final Context context) throws CollectorException {
        // The int is autoboxed to Integer. There is no version gate, and only a missing manager
        // throws.
        return checkPermissions(context).getNetworkType();
    }


}
