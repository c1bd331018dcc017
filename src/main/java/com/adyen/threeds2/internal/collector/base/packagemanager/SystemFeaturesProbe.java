/*
 * Counts the features that PackageManager.getSystemAvailableFeatures reports for the device and
 * returns that count as an Integer.
 */
package com.adyen.threeds2.internal.collector.base.packagemanager;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import strings.encoded.table.EncodedStrings;

public class SystemFeaturesProbe extends PackageProbeBase {

    @Override
    public Object collect(Context context) {
        return countSystemFeatures(context);
    }

    public Integer countSystemFeatures(Context context) {
        PackageManager pm = getPackageManager(context);
        FeatureInfo[] systemAvailableFeatures = pm.getSystemAvailableFeatures();
        // A null array from the platform maps to 0, so callers get a count in every case; 40
        // FeatureInfo entries give 40.
        return systemAvailableFeatures == null ? 0 : systemAvailableFeatures.length;
    }

    @Override
    public String getName() {
        return EncodedStrings.decode(449);
    }

}
