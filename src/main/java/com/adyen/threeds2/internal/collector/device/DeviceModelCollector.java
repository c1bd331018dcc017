/*
 * Builds one device label from Build.MANUFACTURER and Build.MODEL. No permission or API level
 * check applies, so collect never throws.
 */
package com.adyen.threeds2.internal.collector.device;

import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.DataCollector;

/**
 * Returns the human readable name of the Android device name as a String.
 */
public final class DeviceModelCollector implements DataCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(412);
    }

    @Override
    public Object collect(Context context) {
        return getDeviceModel(context);
    }

    public String getDeviceModel(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String modelName = Build.MODEL;
        // The manufacturer always comes first and the model last, with a fixed string between
        // them. The context argument is unused.
        return manufacturer + d.a.a.a.a(413) + modelName;
    }
}
