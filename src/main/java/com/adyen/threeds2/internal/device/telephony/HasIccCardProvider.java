package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * {@link DataCollector} implementation providing an indication whether the device has a SIM card at the time of inquiry.
 */
public final class HasIccCardProvider extends TelephonyProviderBase {


    /**
     * Key under which SIM presence is reported.
     */
    @Override
    public String getName() {
        return d.a.a.a.a(487);
    }


    /**
     * The permission lint is suppressed because the base class checks the permission before
     * calling this.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readHasIccCard(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readHasIccCard(final Context context) throws CollectorException {
        // Reflects SIM presence at the moment of the call only, so repeated collections can
        // differ.
        return checkPermissions(context).hasIccCard();
    }
}
