/*
 * Reports the subscriber identifier string held by the TelephonyManager, with no platform-level
 * gate.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SubscriberIdProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(509);
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSubscriberId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String readSubscriberId(final Context context) throws CollectorException {
        // Whatever the manager returns, null included, is passed through. Only a missing manager
        // throws.
        return checkPermissions(context).getSubscriberId();
    }


}
