/*
 * Reports the security patch level string from Build.VERSION.SECURITY_PATCH on API 23 and up.
 * Older platforms raise UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, and collect calls
 * getSecurityPatchLevel directly with no permission check.
 */
package com.adyen.threeds2.internal.collector.build.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Collects the security patch version.
 */
public class SecurityPatchCollector implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return getSecurityPatchLevel(context);
    }

    public String getSecurityPatchLevel(Context context) throws CollectorException {
        // SECURITY_PATCH was added in API 23, so the field is read only behind this check. The
        // context argument is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Build.VERSION.SECURITY_PATCH;
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }

    @Override
    public String getName() {
        return d.a.a.a.a(410);
    }
}
