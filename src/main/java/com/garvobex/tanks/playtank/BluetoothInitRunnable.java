package com.garvobex.tanks.playtank;

import android.bluetooth.BluetoothAdapter;

/**
 * Fetches the default Bluetooth adapter
 */
class BluetoothInitRunnable implements Runnable {
    BluetoothInitRunnable(BluetoothHelper manager) {
        this.manager = manager;
    }

    public void run() {
        this.manager.adapter = BluetoothAdapter.getDefaultAdapter();

        // The adapter is null on devices without Bluetooth
        if (this.manager.adapter != null) {
            this.manager.deviceName = this.manager.adapter.getName();
        }
    }

    final BluetoothHelper manager;
}
