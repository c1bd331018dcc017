/*
 * Gathers the package names of installed applications into a JSON array. collect delegates to
 * listInstalledPackages, which gets the PackageManager through the base-class hook and appends
 * each entry's packageName in the order the platform list returns them.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

import org.json.JSONArray;

import strings.encoded.table.EncodedStrings;

public class InstalledAppsProbe extends PackageProbeBase {

    @Override
    public Object collect(Context context) {
        return listInstalledPackages(context);
    }

    public JSONArray listInstalledPackages(final Context context) {
        JSONArray installedApps = new JSONArray();
        PackageManager packageManager = getPackageManager(context);

        // A flags value of 0 asks for no extra metadata, since only packageName is read from each
        // entry.
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);

        // A null list leaves the result as an empty JSONArray instead of failing.
        if (installedApplications != null) {
            for (ApplicationInfo appInfo : installedApplications) {
                installedApps.put(appInfo.packageName);
            }
        }

        return installedApps;
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(447);
    }

}
