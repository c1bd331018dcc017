/*
 * Reports the primary external storage state string from Environment.getExternalStorageState, such
 * as "mounted". The call is static, so getStorageState does not use its Context argument.
 */
package com.adyen.threeds2.internal.collector.base.storage;

import android.content.Context;
import android.os.Environment;

import com.adyen.threeds2.internal.collector.base.DataCollector;

import strings.encoded.table.EncodedStrings;

public class ExternalStorageProbe implements DataCollector {

    @Override
    public Object collect(Context context) {
        return getStorageState(context);
    }

    public String getStorageState(Context context) {
        return Environment.getExternalStorageState();
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(445);
    }

}
