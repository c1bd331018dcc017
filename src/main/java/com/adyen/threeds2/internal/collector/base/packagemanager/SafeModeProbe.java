/*
 * Reports whether the device is running in safe mode, returning PackageManager.isSafeMode boxed
 * into a Boolean for the collector.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;

import strings.encoded.table.EncodedStrings;

public class SafeModeProbe extends PackageProbeBase {

    @Override
    public Object collect(Context context) {
        return isSafeMode2(context);
    }

    public Boolean isSafeMode2(Context context) {
        return getPackageManager(context).isSafeMode();
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(451);
    }

}
