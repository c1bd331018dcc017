package com.adyen.threeds2.internal.collector.device;

import android.content.Context;
import android.util.DisplayMetrics;

import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Returns the display's width and height in pixels, taken from the resources' display metrics.
 */
public final class DisplayCollector implements DataCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(442);
    }

    @Override
    public Object collect(Context context) {
        return getDisplayResolution(context);
    }

    public String getDisplayResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the resources' display metrics, which may exclude system bars and vary with
        // rotation.
        return metrics.widthPixels + d.a.a.a.a(443) + metrics.heightPixels;
    }
}
