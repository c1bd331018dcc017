/*
 * Reports the MMS user-agent profile URL string on API 19 and above, and signals unsupported below
 * that.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class MmsUaProfUrlProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(496);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readMmsUaProfUrl(context);
    }

    @SuppressLint("MissingPermission")
    protected String readMmsUaProfUrl(final Context context) throws CollectorException {
        // The level is tested first, so on API 18 the TelephonyManager is never fetched. The
        // collector throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED instead of returning null.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkPermissions(context).getMmsUAProfUrl();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }


}
