/*
 * Reports Build.VERSION.PREVIEW_SDK_INT as an Integer on API 23 and up. Older platforms fail with
 * UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, and no permission check is involved.
 */
package com.adyen.threeds2.internal.collector.build.version;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Collects the preview SDK version, or 0 if none.
 *
 */

public class PreviewSdkCollector implements DataCollector {

    @Override
    public Object collect(Context context) throws CollectorException {
        return getPreviewSdkInt(context);
    }

    public Integer getPreviewSdkInt(Context context) throws CollectorException {
        // The field exists only from API 23. Older platforms throw rather than return 0, so a
        // returned 0 means a release build and not an unknown value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Build.VERSION.PREVIEW_SDK_INT;
        } else {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
    }

    @Override
    public String getName() {
        return d.a.a.a.a(409);
    }
}
