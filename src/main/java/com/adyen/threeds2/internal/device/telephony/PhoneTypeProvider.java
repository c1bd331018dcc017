/*
 * Reports the radio phone type constant, the same value GroupIdLevel1Provider compares with
 * PHONE_TYPE_GSM.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class PhoneTypeProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(503);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readPhoneType(context);
    }

    @SuppressLint("MissingPermission")
    protected Integer readPhoneType(final Context context) throws CollectorException {
        // The int is autoboxed to Integer. No platform gate applies, so only a missing manager
        // throws.
        return checkPermissions(context).getPhoneType();
    }
}
