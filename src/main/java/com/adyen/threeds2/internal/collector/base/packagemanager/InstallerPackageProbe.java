/*
 * Reports which installer the running application came from, using
 * PackageManager.getInstallerPackageName on this context's own package name; the platform returns
 * null when no installer is recorded.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;

import strings.encoded.table.EncodedStrings;

public class InstallerPackageProbe extends PackageProbeBase {

    @Override
    public Object collect(Context context) {
        return getInstallerPackage(context);
    }

    public String getInstallerPackage(final Context context) {
        return getPackageManager(context).getInstallerPackageName(context.getPackageName());
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(448);
    }

}
