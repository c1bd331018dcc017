/*
 * Reports the service provider name stored for the SIM.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SimOperatorNameProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(506);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSimOperatorName(context);
    }

    @SuppressLint("MissingPermission")
    protected String readSimOperatorName(final Context context) throws CollectorException {
        // The string is passed through unchanged on every platform level. A missing manager throws
        // from checkPermissions.
        return checkPermissions(context).getSimOperatorName();
    }
}
