/*
 * Reads the SIM group identifier level 1, but only on API 18 or later and only on GSM phones.
 * Every other case throws an unsupported error instead of returning null.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * {@link DataCollector} implementation that provides the group identifier level 1 of the SIM card (GSM phones only).
 */
public final class GroupIdLevel1Provider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(486);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readGroupIdLevel1(context);
    }

    @SuppressLint("MissingPermission")
    protected String readGroupIdLevel1(final Context context) throws CollectorException {
        TelephonyManager telephonyManager = checkPermissions(context);
        // The manager is fetched before this test, so a missing service fails first. After that,
        // for example, a CDMA phone on API 28 and any phone on API 17 both throw
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED.
        if (Build.VERSION.SDK_INT < 18 || telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }

        return telephonyManager.getGroupIdLevel1();
    }
}
