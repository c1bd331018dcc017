/*
 * Reports the display name of the currently registered network operator.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class NetworkOperatorNameProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(500);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readNetworkOperatorName(context);
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkOperatorName(final Context context) throws CollectorException {
        // This runs on every platform level, and the string is returned unchanged, whatever the
        // manager gives.
        return checkPermissions(context).getNetworkOperatorName();
    }
}
