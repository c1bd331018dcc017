/*
 * Reads the name of the default Bluetooth adapter after the inherited check confirms the single
 * permission from requiredPermissions. Unlike the collectors in the bluetooth package, it fetches
 * the BluetoothManager itself. It returns null, not an exception, when the manager or the adapter
 * is missing.
 */
package com.adyen.threeds2.internal.collector.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import java.util.Collections;
import java.util.List;

/**
 * The name of the default bluetooth adapter. Available on API level >= 18.
 */
public final class BluetoothNameCollector extends PermissionCheckedCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(414);
    }

    @Override
    protected List<String> requiredPermissions() {
        return Collections.singletonList(d.a.a.a.a(415));
    }

    @Override
    protected Object collectValue(Context context) throws CollectorException {
        // BluetoothManager exists only from API 18, so older platforms fail before
        // getSystemService is ever called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        BluetoothManager bluetoothManager =
            (BluetoothManager) context.getSystemService(d.a.a.a.a(416));

        BluetoothAdapter bluetoothAdapter =
            bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // Null here covers both a missing manager and a missing adapter, and callers cannot tell
        // these two cases apart.
        return bluetoothAdapter != null ? bluetoothAdapter.getName() : null;
    }
}
