/*
 * Fetches the advertising ID through the Google Play services client. Any failure becomes a
 * CollectorException with UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, and the original cause is kept.
 */
package com.adyen.threeds2.internal.collector.device;

import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Collects the Google Advertising ID.
 * Throws a {@link CollectorException} if it is not available.
 *
 */

public final class AdvertisingIdCollector implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return getAdvertisingId(context);
    }

    public String getAdvertisingId(Context context) throws CollectorException {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Throwable t) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, t);
        }
    }

    @Override
    public String getName() {
        return d.a.a.a.a(411);
    }
}
