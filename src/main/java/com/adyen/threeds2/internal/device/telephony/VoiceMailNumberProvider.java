/*
 * Reports the voice mail number string from the TelephonyManager, on every platform level.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * {@link DataCollector} that provides the voice mail number.
 */
public final class VoiceMailNumberProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(511);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readVoiceMailNumber(context);
    }

    @SuppressLint("MissingPermission")
    protected String readVoiceMailNumber(final Context context) throws CollectorException {
        // This value is passed through as given, null included. Only a missing manager makes this
        // throw.
        return checkPermissions(context).getVoiceMailNumber();
    }

}
