/*
 * Holds what every telephony collector shares: one required permission declared to the
 * PermissionCheckedCollector parent, and a helper that hands out the TelephonyManager. Subclasses
 * call the helper and then one getter.
 */
package com.adyen.threeds2.internal.device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import java.util.Collections;
import java.util.List;

abstract class TelephonyProviderBase extends PermissionCheckedCollector {


    @Override
    protected List<String> requiredPermissions() {
        // singletonList gives an immutable list holding exactly one permission name.
        return Collections.singletonList(d.a.a.a.a(483));
    }

    TelephonyManager checkPermissions(final Context context) throws CollectorException {
        final TelephonyManager systemService = (TelephonyManager) context.getSystemService(d.a.a.a.a(484));
        // A null service becomes UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, so subclasses can
        // dereference the returned manager directly.
        if (systemService == null) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return systemService;
    }
}
