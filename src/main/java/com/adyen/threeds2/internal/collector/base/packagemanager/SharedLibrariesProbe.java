/*
 * Counts the system shared libraries the PackageManager lists and returns only that count, not the
 * names.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;
import android.content.pm.PackageManager;

import strings.encoded.table.EncodedStrings;

public class SharedLibrariesProbe extends PackageProbeBase {

    @Override
    public Object collect(Context context) {
        return countSharedLibraries(context);
    }

    public Integer countSharedLibraries(final Context context) {
        PackageManager pm = getPackageManager(context);
        String[] systemSharedLibraryNames = pm.getSystemSharedLibraryNames();
        // A null name array is reported as 0, so the probe always yields a number; an array of
        // three names gives 3.
        return systemSharedLibraryNames == null ? 0 : systemSharedLibraryNames.length;
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(450);
    }

}
