/*
 * Reports, as a Boolean, whether the telephony stack supports hearing-aid compatibility, on API 23
 * and above.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class HearingAidSupportedProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(489);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readHearingAidSupported(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readHearingAidSupported(final Context context) throws CollectorException {
        // The version test comes before checkPermissions, so below API 23 no manager is fetched.
        // The caller gets UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, not false.
        if (Build.VERSION.SDK_INT >= 23) {
            return checkPermissions(context).isHearingAidCompatibilitySupported();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }
}
