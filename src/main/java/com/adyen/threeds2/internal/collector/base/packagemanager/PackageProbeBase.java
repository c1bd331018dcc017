/*
 * Shared base for the package-manager probes, giving each one getPackageManager hook that reads
 * the manager from the Context it is handed.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.adyen.threeds2.internal.collector.base.DataCollector;

abstract class PackageProbeBase implements DataCollector {

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

}
