package com.garvobex.tanks.playtank.map;

import android.os.Message;

import com.garvobex.tanks.playtank.BluetoothHelper;
import com.garvobex.tanks.playtank.NetworkManager;
import com.garvobex.tanks.playtank.TankSingleActivity;

/**
 * The two-player link the lobby opens: over Bluetooth (mode 0: wait for the peer, or pick its device and connect)
 * or over the LAN (mode 1: host on port 4444 or join by address, as chosen in the activity's dialogs).
 * The scenes poll the peer's last message (getMessage) and clear it (setMessage("")).
 */
public class TwoPlayerLink {
	public BluetoothHelper bluetooth;
	public NetworkManager network;
	private final TankSingleActivity activity;
	/**
	 * It is volatile so that a value written in handleMessage is seen by the scenes that poll
	 * getMessage.
	 */
	private volatile String message = "";
	private int state;

	public TwoPlayerLink(TankSingleActivity activity, int mode) {
		this.activity = activity;
		// Only one of bluetooth and network is ever set. Any mode other than 0 means LAN. join and
		// cancel use bluetooth directly, so they need mode 0.
		if (mode == 0) {
			bluetooth = new BluetoothHelper(activity);
			// Discoverability is asked for only when the adapter gave a name.
			if (bluetooth.deviceName != null)
				bluetooth.requestDiscoverable();
		} else {
			network = new NetworkManager(activity);
		}
	}

	/** The Bluetooth link's reports, on the main thread */
	public boolean handleMessage(Message msg) {
		// Returns false in LAN mode, where these reports are not handled.
		if (bluetooth == null)
			return false;
		switch (msg.what) {
		case BluetoothConnection.MESSAGE_STATE:
			state = msg.arg1;
			bluetooth.setActive(state == BluetoothConnection.STATE_CONNECTED);
			break;
		case BluetoothConnection.MESSAGE_READ:
			// The bytes are decoded with the platform's default charset. A new message replaces
			// any message not yet read.
			message = new String((byte[]) msg.obj);
			break;
		case BluetoothConnection.MESSAGE_DEVICE_NAME:
			bluetooth.remoteName = (String) msg.obj;
			break;
		case BluetoothConnection.MESSAGE_TOAST:
			activity.showToast((String) msg.obj);
			break;
		}
		return true;
	}

	public void send(String text) {
		if (network != null)
			network.sendMessage(text);
		else
			bluetooth.sendMessage(text);
	}

	public String getMessage() {
		return network != null ? network.lastMessage : message;
	}

	public void setMessage(String text) {
		if (network != null)
			network.setLastMessage(text);
		else
			message = text;
	}

	public boolean isConnected() {
		return network != null ? network.isConnected() : bluetooth.isActive();
	}

	/** A Bluetooth connection attempt is under way */
	public boolean isBusy() {
		// Only MESSAGE_STATE updates state, so in LAN mode it keeps its initial 0.
		return state == BluetoothConnection.STATE_CONNECTING;
	}

	/** Picks the peer's device (the result comes back to the activity, request 17) */
	public void join() {
		bluetooth.startDeviceList();
	}

	/** Drops the Bluetooth peer and waits for one again */
	public void cancel() {
		bluetooth.stop();
		bluetooth.initialize();
		bluetooth.createConnection();
	}

	public void close() {
		if (network != null)
			network.close();
		else
			bluetooth.stop();
	}

	/** This device's name: the Bluetooth adapter's, or the LAN side's ("Server" or "Client") */
	public String getLocalName() {
		String name = network != null ? network.localName : bluetooth.deviceName;
		// Never returns null; an unknown name comes back as "".
		return name == null ? "" : name;
	}

	/** The peer's name: its Bluetooth device name, or its LAN side */
	public String getRemoteName() {
		String name = network != null ? network.remoteName : bluetooth.remoteName;
		return name == null ? "" : name;
	}
}
