/*
 * Builds a JSON array with one object per Bluetooth device bonded to the default adapter. Each
 * object holds the device's name, address and bond state, plus its type on API 18 and up. collect
 * runs the inherited permission check before collectBondedDevices. That method gets the adapter
 * through BluetoothCollector and hands each device to describeDevice.
 */
package com.adyen.threeds2.internal.collector.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import com.adyen.threeds2.internal.collector.base.CollectorException;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects a list of bonded (paired) devices.
 */

public class BondedDevicesCollector extends BluetoothCollector {

    @Override
    public String getName() {
        return d.a.a.a.a(398);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    protected Object collectValue(Context context) throws CollectorException {
        return collectBondedDevices(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected JSONArray collectBondedDevices(Context context) throws CollectorException {

        // The array is created up front, so a device with no adapter, or with no bonded devices,
        // yields an empty array rather than null.
        JSONArray devices = new JSONArray();
        // Get list of bonded devices
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        // adapter might be null if there is no such bluetooth adapter on the current device
        if (adapter != null) {
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices != null) {
                for (BluetoothDevice device : bondedDevices) {
                    devices.put(describeDevice(device));
                }
            }
        }
        return devices;
    }

    @SuppressLint("MissingPermission")
    private JSONObject describeDevice(BluetoothDevice device) {
        try {
            JSONObject description = new JSONObject();
            description.put(d.a.a.a.a(399), device.getName());
            description.put(d.a.a.a.a(400), device.getAddress());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // getType requires API 18, so this key is added only behind the level check.
                description.put(d.a.a.a.a(401), device.getType());
            }
            description.put(d.a.a.a.a(402), device.getBondState());
            return description;

        } catch (JSONException e) {
            // Inside this try block only the put calls can raise JSONException. It is rethrown
            // unchecked, so it leaves collect as a RuntimeException rather than a
            // CollectorException.
            throw new RuntimeException(d.a.a.a.a(403), e);
        }
    }
}
