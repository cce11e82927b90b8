/*
 * Keeps one Bluetooth RFCOMM link to a peer, moving through the four STATE_ values and reporting
 * each state change, each chunk read, the peer's name and errors to the handler. The lock of this
 * object guards the thread fields and the state, and each worker checks it is still the current
 * one before acting, so a cancelled thread's late result is dropped. The constructor starts
 * listening, connect swaps any link for an outgoing attempt, and a failure returns to listening
 * until stop is called.
 */
package com.garvobex.tanks.playtank.map;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.garvobex.tanks.playtank.TankSingleActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The Bluetooth link (RFCOMM): a listening thread waits for the peer, a connecting thread connects to a chosen device,
 * and the connected thread reads and writes. It reports to the handler: MESSAGE_STATE (arg1 the new state),
 * MESSAGE_READ (obj the bytes read), MESSAGE_DEVICE_NAME (obj the peer's name) and MESSAGE_TOAST (obj a text).
 */
public class BluetoothConnection {
	public static final int STATE_NONE = 0;
	public static final int STATE_LISTEN = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	public static final int MESSAGE_STATE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;

	/**
	 * Both sides use this same UUID: the listener registers it and the connecting side looks it
	 * up.
	 */
	static final UUID SERVICE_UUID = UUID.fromString("5a1c0f3e-8b7d-4c2a-9e61-3f0d2b7c4e19");

	private final BluetoothAdapter adapter;
	private final Handler handler;
	private ListenThread listenThread;
	private ConnectThread connectThread;
	private ConnectedThread connectedThread;
	private int state = STATE_NONE;

	public BluetoothConnection(TankSingleActivity activity, Handler handler) {
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.handler = handler;
		listen();
	}

	public synchronized int getState() {
		return state;
	}

	private synchronized void setState(int state) {
		this.state = state;
		// Sent on every call, even when the state is unchanged, for example when listen() runs
		// while already listening.
		handler.obtainMessage(MESSAGE_STATE, state, -1).sendToTarget();
	}

	/** Drops any connection and waits for the peer to connect */
	private synchronized void listen() {
		cancelConnecting();
		cancelConnected();
		// An existing listener is kept, so after a failed outgoing attempt the same server socket
		// goes on waiting.
		if (listenThread == null) {
			listenThread = new ListenThread();
			listenThread.start();
		}
		setState(STATE_LISTEN);
	}

	public synchronized void connect(BluetoothDevice device, boolean secure) {
		cancelConnecting();
		cancelConnected();
		// The listener is left running during the attempt, so whichever link forms first, incoming
		// or outgoing, is the one used.
		connectThread = new ConnectThread(device, secure);
		connectThread.start();
		setState(STATE_CONNECTING);
	}

	private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		// Cleared without cancel(), since its socket is now the connected one and closing it would
		// drop the link.
		connectThread = null;
		cancelConnected();
		if (listenThread != null) {
			listenThread.cancel();
			listenThread = null;
		}
		connectedThread = new ConnectedThread(socket);
		connectedThread.start();
		handler.obtainMessage(MESSAGE_DEVICE_NAME, device.getName()).sendToTarget();
		setState(STATE_CONNECTED);
	}

	public synchronized void stop() {
		cancelConnecting();
		cancelConnected();
		if (listenThread != null) {
			listenThread.cancel();
			listenThread = null;
		}
		setState(STATE_NONE);
	}

	/** Writes to the peer if connected */
	public void write(byte[] out) {
		ConnectedThread r;
		synchronized (this) {
			if (state != STATE_CONNECTED)
				return;
			r = connectedThread;
		}
		r.write(out);
	}

	private void cancelConnecting() {
		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}
	}

	private void cancelConnected() {
		if (connectedThread != null) {
			connectedThread.cancel();
			connectedThread = null;
		}
	}

	/** A connection attempt failed or the link was lost: tell the player and listen again, unless stopped */
	private synchronized void failed(Thread thread, String text) {
		// A thread that was cancelled or replaced reports nothing and does not restart listening;
		// this is how stop() keeps the IOException from its closed sockets quiet.
		if (thread != connectThread && thread != connectedThread)
			return;
		handler.obtainMessage(MESSAGE_TOAST, text).sendToTarget();
		connectThread = null;
		connectedThread = null;
		listen();
	}

	private static void close(java.io.Closeable c) {
		try {
			if (c != null)
				c.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private class ListenThread extends Thread {
		private volatile BluetoothServerSocket serverSocket;

		public void run() {
			try {
				serverSocket = adapter.listenUsingRfcommWithServiceRecord("PlayTank", SERVICE_UUID);
				while (!isInterrupted()) {
					BluetoothSocket socket = serverSocket.accept();
					synchronized (BluetoothConnection.this) {
						// An incoming link is taken only while this thread is still the listener
						// and the state is listening or dialling out; otherwise it is closed and
						// accepting goes on.
						if (listenThread == this && (state == STATE_LISTEN || state == STATE_CONNECTING)) {
							connected(socket, socket.getRemoteDevice());
							// connected() has already cancelled this thread, and the finally block
							// closes the server socket, so only this one peer is accepted.
							return;
						}
						close(socket);
					}
				}
			} catch (IOException e) {
				// closed by cancel(), or Bluetooth went off
			} finally {
				close(serverSocket);
			}
		}

		void cancel() {
			interrupt();
			close(serverSocket);
		}
	}

	private class ConnectThread extends Thread {
		private final BluetoothDevice device;
		private final boolean secure;
		private BluetoothSocket socket;

		ConnectThread(BluetoothDevice device, boolean secure) {
			this.device = device;
			this.secure = secure;
		}

		public void run() {
			try {
				socket = secure ? device.createRfcommSocketToServiceRecord(SERVICE_UUID)
						: device.createInsecureRfcommSocketToServiceRecord(SERVICE_UUID);
				// Discovery is cancelled before connecting because a running scan slows the
				// connection.
				adapter.cancelDiscovery();
				socket.connect();
			} catch (IOException e) {
				// The socket is still null if creating it threw; close() skips null.
				close(socket);
				failed(this, "Unable to connect device");
				return;
			}
			synchronized (BluetoothConnection.this) {
				// A newer connect() or stop() may have replaced this attempt while connect()
				// blocked; the late socket is then closed instead of used.
				if (connectThread != this) {
					close(socket);
					return;
				}
				connected(socket, device);
			}
		}

		void cancel() {
			interrupt();
			close(socket);
		}
	}

	private class ConnectedThread extends Thread {
		private final BluetoothSocket socket;
		private InputStream in;
		private OutputStream out;

		ConnectedThread(BluetoothSocket socket) {
			this.socket = socket;
		}

		public void run() {
			byte[] buffer = new byte[1024];
			try {
				// The streams are set under this thread's monitor because write() can run on
				// another thread before run() gets here; in that case write() asks the socket for
				// its stream itself.
				synchronized (this) {
					in = socket.getInputStream();
					out = socket.getOutputStream();
				}
				while (true) {
					int bytes = in.read(buffer);
					if (bytes < 0)
						throw new IOException("closed by the peer");
					// Only the bytes read are copied, since the buffer is reused by the next read;
					// one message may hold part of a block the peer sent, or several blocks.
					handler.obtainMessage(MESSAGE_READ, bytes, -1, Arrays.copyOf(buffer, bytes)).sendToTarget();
				}
			} catch (IOException e) {
				close(socket);
				failed(this, "Device connection was lost");
			}
		}

		void write(byte[] bytes) {
			try {
				OutputStream o;
				synchronized (this) {
					o = out != null ? out : socket.getOutputStream();
				}
				o.write(bytes);
				o.flush();
			} catch (IOException e) {
				// the reading side sees the loss
			}
		}

		void cancel() {
			interrupt();
			close(socket);
		}
	}
}
