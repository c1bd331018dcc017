package com.adyen.threeds2.internal.collector.build;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import d.a.a.a;

import java.util.Collections;
import java.util.List;

/**
 * Collects the device hardware serial number and returns it as string. Requires a permission for Android O (26)
 * and up.
 *
 */
public class SerialNumberCollector extends PermissionCheckedCollector {

    @Override
    public String getName() {
        return a.a(405);
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Object collectValue(Context context) {
        return getSerialNumber(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getSerialNumber(Context context) {
        // Check if API level >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, getSerial needs the permission returned by requiredPermissions.
            return Build.getSerial();
        } else {
            // Before API 26, the static field is readable without any permission.
            return Build.SERIAL;
        }
    }

    @Override
    protected List<String> requiredPermissions() {
        // Must stay in step with getSerialNumber's version branch; otherwise the permission check
        // would not match the API actually called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Collections.singletonList(a.a(406));
        } else {
            // prior to Android 8/Oreo no permission is needed
            return Collections.emptyList();
        }
    }
}
