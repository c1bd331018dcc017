/*
 * Reports the IMEI, choosing the getter by platform level so that older releases still yield a
 * value rather than an unsupported error.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 *  A {@link DataCollector} for providing IMEI of the device.
 */
public final class ImeiProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(488);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readImei(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readImei(final Context context) throws CollectorException {
        // From API 26 (O) getImei is used. Earlier releases fall back to getDeviceId, the same
        // call DeviceIdProvider makes, so below O both collectors report one value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return checkPermissions(context).getImei();
        } else {
            return checkPermissions(context).getDeviceId();
        }
    }
}
