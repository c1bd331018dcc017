/*
 * Reports, as a Boolean, whether the device is voice capable, on API 22 and above.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

public final class VoiceCapableProvider extends TelephonyProviderBase {

    @Override
    public String getName() {
        return d.a.a.a.a(493);
    }


    @SuppressLint("MissingPermission")
    @Override
    protected Object collectValue(final Context context) throws CollectorException {
        return readVoiceCapable(context);
    }

    @SuppressLint("MissingPermission")
    protected Boolean readVoiceCapable(final Context context) throws CollectorException {
        // Below API 22 the collector throws UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED before any
        // manager lookup. From API 22 the boolean is autoboxed.
        if (Build.VERSION.SDK_INT >= 22) {
            return checkPermissions(context).isVoiceCapable();
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }


}
