/*
 * Reports whether the default Bluetooth adapter is switched on, as a Boolean, once the permission
 * check inherited through BluetoothCollector has passed.
 */
package com.adyen.threeds2.internal.collector.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * Collects whether the default Bluetooth adapter device is enabled or not.
 *
 */
public class BluetoothEnabledCollector extends BluetoothCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(404);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return isBluetoothEnabled(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected Boolean isBluetoothEnabled(Context context) throws CollectorException {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // Null, not false, means the device has no adapter. A missing Bluetooth manager, or a
        // platform below API 18, surfaces instead as a CollectorException from
        // getBluetoothAdapter.
        return adapter != null ? adapter.isEnabled() : null;
    }
}
