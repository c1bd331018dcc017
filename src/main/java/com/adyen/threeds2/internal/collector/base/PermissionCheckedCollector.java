package com.adyen.threeds2.internal.collector.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import d.a.a.a;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A base implementation of a {@link DataCollector} which can check for app permissions declared in the manifest as
 * well as dynamically granted ones.
 *
 */
public abstract class PermissionCheckedCollector implements DataCollector {

    /**
     * Final so that no subclass can reach collectValue without the permission check running first.
     */
    @Override
    public final Object collect(Context context) throws CollectorException {
        // Throws MISSING_PERMISSION before any value is read, so collectValue may assume every
        // required permission is held.
        checkPermissions(context);
        return collectValue(context);
    }

    /**
     * Checks this app for all permissions returned by {@link #requiredPermissions()}.
     * If needed permissions are not declared in the app's manifest or weren't granted a
     * {@link CollectorException.ErrorCode#MISSING_PERMISSION} exception is raised.
     * This check is done in two-steps, first it checks the app's manifest to see if it declares the needed permissions
     * and second, if it finds the needed permission declared in the manifest, it will check for dynamically granted
     * permission (this is required from Android M, API level 23, where permissions need to be dynamically granted).
     *
     * @param context Application context
     */
    private void checkPermissions(Context context) throws CollectorException {
        // Get all permissions declared in the app's manifest
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            // GET_PERMISSIONS is needed so that requestedPermissions is filled in on the returned
            // PackageInfo.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always resolve, so this is treated as an unrecoverable
            // state rather than a collector failure.
            throw new RuntimeException(a.a(394) + packageName, e);
        }

        List<String> permissions = requiredPermissions();
        // This is null when the manifest requests no permissions at all.
        String[] permissionsArray = packageInfo.requestedPermissions;
        List<String> permissionsDeclared;
        if (permissionsArray != null) {
            // A null array becomes an empty list, so any required permission then fails the
            // declaration check below.
            permissionsDeclared = Arrays.asList(permissionsArray);
        } else {
            permissionsDeclared = Collections.emptyList();
        }

        // First, go over all the permissions we need and check if they are declared in the app's manifest.
        // If any permission is missing then there is no need to check it dynamically, the collector fails with a
        // missing permission.
        for (String permission : permissions) {
            // An empty required list passes both loops and leaves the collector unrestricted.
            if (!permissionsDeclared.contains(permission)) {
                throw new CollectorException(CollectorException.ErrorCode.MISSING_PERMISSION, null);
            }
        }

        // Second, go over all the permissions we need and check if they were dynamically granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23, a declared permission counts as granted, so this loop only runs on M
            // and above.
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    throw new CollectorException(CollectorException.ErrorCode.MISSING_PERMISSION, null);
                }
            }
        }
    }

    /**
     * @return the list of required android permissions for the data collector.  The default implementation in
     * {@link PermissionCheckedCollector} enforces all of these permissions
     */
    protected abstract List<String> requiredPermissions();

    /**
     * Collect the collector value.
     *
     * @param context the Android context.
     * @return The data requested by the collector.
     * @throws CollectorException if the value cannot be collected.
     */
    protected abstract Object collectValue(Context context) throws CollectorException;
}
