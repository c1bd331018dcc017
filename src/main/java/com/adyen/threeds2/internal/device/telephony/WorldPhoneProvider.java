/*
 * Reports, as a Boolean, whether the device is a world phone, only on API 23 and above.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class WorldPhoneProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(494);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readWorldPhone(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readWorldPhone(final Context context) throws CollectorException {
        // The version check runs first, so below API 23 the manager is never fetched and
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown instead of false.
        if (Build.VERSION.SDK_INT >= 23) {
            return checkPermissions(context).isWorldPhone();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }


}
