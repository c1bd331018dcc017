package com.adyen.threeds2.internal.collector.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.PermissionCheckedCollector;

import java.util.Collections;
import java.util.List;

/**
 * Abstract collector for bluetooth functionality.
 */
abstract class BluetoothCollector extends PermissionCheckedCollector {

    /**
     * Every Bluetooth subclass shares this single permission, which the base class checks before
     * collectValue.
     */
    @Override
    protected List<String> requiredPermissions() {
        // The result is immutable and holds exactly one permission.
        return Collections.singletonList(d.a.a.a.a(396));
    }

    /**
     * @return The bluetooth manager for Android versions returned by {@link Build.VERSION#SDK_INT} greater or equal to
     * {@link Build.VERSION_CODES#JELLY_BEAN_MR2}.
     * @throws CollectorException Not supported in the Android version or no bluetooth manager available.
     */
    BluetoothManager getBluetoothManager(Context context) throws CollectorException {
        // BluetoothManager only exists from API 18 onwards, so older devices fall through to the
        // exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(d.a.a.a.a(397));
            // The system service may be absent on devices without Bluetooth support.
            if (manager != null) {
                return manager;
            }
        }
        // Both an old platform and a missing manager report the same error code.
        throw new CollectorException(
            CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED,
            null
        );
    }

    /**
     * Returns the default bluetooth adapter.
     *
     * @return The default bluetooth adapter or {@code null} if the device doesn't have a bluetooth adapter.
     * @throws CollectorException if no bluetooth manager is available.
     */
    @SuppressLint("NewApi")
    BluetoothAdapter getBluetoothAdapter(Context context) throws CollectorException {
        // Throws instead of returning null when no manager exists, so bluetoothManager is never
        // null below.
        BluetoothManager bluetoothManager = getBluetoothManager(context);

        // This can still return null when the device has no default adapter.
        return bluetoothManager.getAdapter();
    }
}
