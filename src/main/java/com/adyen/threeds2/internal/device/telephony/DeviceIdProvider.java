/*
 * Reports the TelephonyManager device identifier, fetching the manager through the helper shared
 * by every telephony collector in TelephonyProviderBase.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * {@link DataCollector} implementation  providing the device IMEI or MEID identifier.
 */
public final class DeviceIdProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(485);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readDeviceId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readDeviceId(final Context context) throws CollectorException {
        // There is no platform-level check here, and the only failure thrown is from
        // checkPermissions when no manager is available.
        return checkPermissions(context).getDeviceId();

    }
}
