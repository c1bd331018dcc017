/*
 * Reports the country code of the currently registered network, as TelephonyManager gives it.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class NetworkCountryIsoProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(498);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readNetworkCountryIso(context);
    }

    @SuppressLint("MissingPermission")
    protected String readNetworkCountryIso(final Context context) throws CollectorException {
        // There is no version gate, so only an unavailable manager makes this throw, through
        // checkPermissions.
        return checkPermissions(context).getNetworkCountryIso();
    }


}
