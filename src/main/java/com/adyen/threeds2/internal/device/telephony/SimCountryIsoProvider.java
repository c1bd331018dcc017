/*
 * Reports the country code of the SIM provider, as TelephonyManager gives it.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SimCountryIsoProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(504);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSimCountryIso(context);
    }

    @SuppressLint("MissingPermission")
    protected String readSimCountryIso(final Context context) throws CollectorException {
        // This has no version gate, and checkPermissions supplies the only failure when no manager
        // exists.
        return checkPermissions(context).getSimCountryIso();
    }

}
