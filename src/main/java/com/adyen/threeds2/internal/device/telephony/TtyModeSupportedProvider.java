/*
 * Reports, as a Boolean, whether TTY mode is supported, on API 23 and above.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class TtyModeSupportedProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(492);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readTtyModeSupported(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readTtyModeSupported(final Context context) throws CollectorException {
        // The level is tested before the manager is fetched. An API 22 device throws
        // UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED and never reaches isTtyModeSupported.
        if (Build.VERSION.SDK_INT >= 23) {
            return checkPermissions(context).isTtyModeSupported();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }


}
