/*
 * Shows a list of Bluetooth devices, first the paired ones and then unpaired ones reported by a
 * discovery scan, and hands the tapped one's address back to the calling activity as its result.
 * onCreate fills the list and starts discovery, the broadcast receiver appends each device the
 * scan finds, and the click listener stops discovery, cuts the address off the row text and
 * finishes. The result stays RESULT_CANCELED unless a row is tapped.
 */
package com.garvobex.tanks.playtank;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the paired Bluetooth devices and those a scan finds; the one tapped goes back to the caller as its address
 */
public class DeviceListActivity extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter adapter;
    private ArrayAdapter<String> devices;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Paired devices were already listed in onCreate, so only unpaired ones are added
            // here; a device reported twice during one scan gets two rows.
            if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                devices.add(device.getName() + "\n" + device.getAddress());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select a device to connect");
        // Leaving by back or any way other than a tap returns this cancelled result.
        setResult(Activity.RESULT_CANCELED);

        devices = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(devices);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Discovery is stopped first because a running scan slows the connection the
                // caller makes with the chosen address.
                adapter.cancelDiscovery();
                // The address is the last 17 characters of the line
                String info = devices.getItem(position);
                Intent data = new Intent();
                // A row is the name, a newline and the 17-character colon form of the address,
                // such as "Phone\n00:11:22:33:44:55", so taking it from the end works whatever the
                // name holds.
                data.putExtra(EXTRA_DEVICE_ADDRESS, info.substring(info.length() - 17));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        setContentView(list);

        adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            devices.add(device.getName() + "\n" + device.getAddress());
        }
        // The receiver is registered before discovery starts so no ACTION_FOUND broadcast is
        // missed; onDestroy undoes both.
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        adapter.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cancelDiscovery();
        unregisterReceiver(receiver);
    }
}
