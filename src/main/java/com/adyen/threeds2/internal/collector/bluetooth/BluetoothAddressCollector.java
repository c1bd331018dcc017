/*
 * Reports the hardware address of the default Bluetooth adapter. The final collect inherited from
 * PermissionCheckedCollector checks the declared and granted Bluetooth permission before
 * collectValue runs, and the adapter comes from BluetoothCollector.
 */
package com.adyen.threeds2.internal.collector.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.adyen.threeds2.internal.collector.base.CollectorException;

/**
 * Collects the Bluetooth address of the default {@link BluetoothAdapter} (the device Bluetooth).
 *
 */
public class BluetoothAddressCollector extends BluetoothCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(395);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return getBluetoothAddress(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected String getBluetoothAddress(Context context) throws CollectorException {

        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter(context);
        // A device without an adapter yields null rather than an exception. A missing manager, or
        // a platform below API 18, has already thrown inside getBluetoothAdapter.
        return bluetoothAdapter != null ? bluetoothAdapter.getAddress() : null;
    }
}
