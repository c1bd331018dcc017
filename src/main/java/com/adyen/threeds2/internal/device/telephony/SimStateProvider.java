/*
 * Reports the SIM state as the TelephonyManager integer constant.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SimStateProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(508);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSimState(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Integer readSimState(final Context context) throws CollectorException {
        // The int is autoboxed to Integer. This runs on every platform level, and only a missing
        // manager throws.
        return checkPermissions(context).getSimState();
    }
}
