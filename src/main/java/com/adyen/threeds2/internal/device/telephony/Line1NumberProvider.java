package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class Line1NumberProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(495);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readLine1Number(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readLine1Number(final Context context) throws CollectorException {
        // Whatever the manager returns, null included, is passed through. A missing manager throws
        // from checkPermissions.
        return checkPermissions(context).getLine1Number();
    }
}
