/*
 * Reports, as a Boolean, whether the device can send and receive SMS, only on API 21 and above.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class SmsCapableProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(491);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readSmsCapable(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readSmsCapable(final Context context) throws CollectorException {
        // Below API 21 the collector throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED without fetching
        // the manager. Above it, the boolean is autoboxed.
        if (Build.VERSION.SDK_INT >= 21) {
            return checkPermissions(context).isSmsCapable();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }


}
