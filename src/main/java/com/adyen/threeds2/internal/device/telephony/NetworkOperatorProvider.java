/*
 * Reports the numeric operator code of the currently registered network.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class NetworkOperatorProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(499);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readNetworkOperator(context);
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkOperator(final Context context) throws CollectorException {
        // There is no version gate, so the only failure is checkPermissions throwing when the
        // manager is missing.
        return checkPermissions(context).getNetworkOperator();
    }


}
