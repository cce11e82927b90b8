package com.garvobex.tanks.playtank;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.garvobex.tanks.playtank.map.BluetoothConnection;

/**
 *
 * Bluetooth handler this class responsible to connect between two device through bluetooth
 */
public class BluetoothHelper {

    public String address = "";
    public String status = "";
    public String error = "";
    public String deviceName = null;
    public String remoteName = null;
    /** Local Bluetooth adapter */
    BluetoothAdapter adapter = null;
    private TankSingleActivity activity;
    /** Connection to the remote device */
    private BluetoothConnection connectionManager = null;
    private boolean active = false;


    public BluetoothHelper(TankSingleActivity activity) {
        this.activity = activity;
        initialize();

    }

    private void showMessage(String msg) {
        activity.showToast(msg);
    }

    public void initialize() {

        checkBluetoothAvailable();

    }

    /**
     * Requires adapter and connectionManager to be set. connectionManager is created only when
     * Bluetooth was already enabled, and stop() clears adapter.
     */
    public void connectToDevice(Intent data, boolean secure) {
        // Get the device MAC address
        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        // Get the BluetoothDevice object
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // Attempt to connect to the device
        connectionManager.connect(device, secure);

    }

    /**
     * Sends a message.
     *
     * @param message A string of text to send.
     */
    public synchronized void sendMessage(String message) {
        // Check that we're actually connected before trying anything

        if (connectionManager.getState() != BluetoothConnection.STATE_CONNECTED) {

            showMessage("Not connect");

            return;

        }
        // Check that there's actually something to send
        if (message.length() > 0) {
            // Get the message bytes and tell the connection to write
            byte[] send = message.getBytes();

            // Empty text is skipped. The bytes use the platform default charset, so the receiving
            // side must decode with the same one.
            connectionManager.write(send);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void stop() {
        if (connectionManager != null) {
            connectionManager.stop();

            // Cleared only when a connection existed. Afterwards requestDiscoverable and
            // connectToDevice need adapter set again.
            adapter = null;
        }
    }

    public void requestDiscoverable() {
        if (adapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);

            // The duration is in seconds, so 300 asks for five minutes of discoverability. No
            // request is sent when the device is already discoverable.
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            activity.startActivity(discoverableIntent);
        }
    }

    public boolean checkBluetoothAvailable() {
        // The runnable runs on the UI thread. adapter is checked after a fixed 500 ms pause, and
        // if it is still null the activity finishes.
        activity.runOnUiThread(new BluetoothInitRunnable(this));

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (adapter == null) {
            showMessage("Bluetooth is not available");

            // Finish immediately if we can't detect the Bluetooth device
            activity.finish();

            return false;
        } else {
            if (!adapter.isEnabled()) {
                // If Bluetooth is not already enabled, request that the user
                // enable it and wait here until they respond
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

                // The user's answer arrives in the activity's onActivityResult under request code
                // 92. No connection is created on this path.
                activity.startActivityForResult(enableBtIntent, 92);

            } else {
                if (connectionManager == null) {
                    createConnection();
                }
            }
        }

        // True only means the adapter exists. connectionManager may still be null if Bluetooth was
        // off.
        return true;
    }

    public void createConnection() {
        connectionManager = new BluetoothConnection(activity, activity.bluetoothHandler);
    }

    /**
     * Launch the DeviceListActivity to see devices and do scan
     */
    public void startDeviceList() {
        // Launch the DeviceListActivity to see devices and do scan
        Intent serverIntent = new Intent(activity, DeviceListActivity.class);

        // The result arrives under request code 17. connectToDevice reads EXTRA_DEVICE_ADDRESS
        // from the Intent returned here.
        activity.startActivityForResult(serverIntent, 17);
    }

    public boolean isActive() {
        return active;
    }

}
