/*
 * Reports the SIM serial number string from the TelephonyManager, with no platform-level gate.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SimSerialNumberProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(507);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSimSerialNumber(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readSimSerialNumber(final Context context) throws CollectorException {
        // The value is returned unchanged, null included. Only an unavailable manager throws, via
        // checkPermissions.
        return checkPermissions(context).getSimSerialNumber();
    }
}
