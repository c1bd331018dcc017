/*
 * Reports the alphabetic tag of the voice mail number from the TelephonyManager, with no platform
 * gate.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * {@link DataCollector} implementation that provides an Alpha ({@link String}) identifier
 * of your Device's voice mail number.
 */
public final class VoiceMailAlphaTagProvider extends TelephonyProviderBase {


    @Override
    public String getName() {
        return d.a.a.a.a(510);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readVoiceMailAlphaTag(context);
    }

    @SuppressLint("MissingPermission")
    protected String readVoiceMailAlphaTag(final Context context) throws CollectorException {
        // The string is returned unchanged on every platform level. The only exception comes from
        // checkPermissions when no manager is available.
        return checkPermissions(context).getVoiceMailAlphaTag();
    }


}
