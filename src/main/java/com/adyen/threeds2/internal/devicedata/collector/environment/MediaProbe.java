package com.adyen.threeds2.internal.devicedata.collector.environment;

import android.content.Context;
import android.os.Environment;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

/**
 * Collects whether the shared storage media is emulated (an Environment field). Its name is the hidden string that
 * sits between the external storage probe's and the package probes' (446).
 */
public final class MediaProbe implements DataCollector {

    @Override
    public Object collect(Context context) {
        // Returns a Boolean for the primary shared storage and never throws CollectorException.
        return Environment.isExternalStorageEmulated();
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(446);
    }
}
