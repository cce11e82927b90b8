package com.garvobex.tanks.playtank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;

/**
 * The other player's phone over Bluetooth, as Robolectric lets a test play it: a paired device named Bob's phone.
 * The game picks it in its device list and connects; Robolectric hands every RFCOMM client socket out as one object,
 * whose input the peer writes and whose output the peer reads (no framing, as on a real link).
 */
class BluetoothPeer {
	final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	final BluetoothDevice device;
	private BluetoothSocket socket;
	/**
	 * This is a StringBuffer because the reader thread appends to it while the test thread
	 * searches it.
	 */
	private final StringBuffer received = new StringBuffer();
	/**
	 * Index in received just past the last awaited text. await and unread start from here.
	 */
	private int seen;

	BluetoothPeer() {
		shadowOf(adapter).setEnabled(true);
		adapter.setName("Ann's phone");
		device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("Bob's phone");
		// Bob's phone is the only bonded device, so it is row 0, the row that pickedBy clicks.
		shadowOf(adapter).setBondedDevices(Collections.singleton(device));
	}

	/** The game opened its device list: the player taps Bob's phone, the game connects, the peer takes the socket. */
	void pickedBy(GameDriver game) throws IOException {
		// The game asked for the device list with startActivityForResult. Its intent builds the
		// list activity here.
		ShadowActivity.IntentForResult request = shadowOf(game.activity).getNextStartedActivityForResult();
		Activity list = Robolectric.buildActivity(DeviceListActivity.class, request.intent).setup().get();
		ListView view = (ListView) shadowOf(list).getContentView();
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		org.junit.Assert.assertTrue("the list starts below the action bar", at[1] >= list.getActionBar().getHeight());
		view.performItemClick(view.getChildAt(0), 0, 0);
		// Hands the list's result back to the game, as if the list had closed.
		shadowOf(game.activity).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// Any UUID reaches the game's socket, because all client sockets are one object.
		socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
		InputStream sink = shadowOf(socket).getOutputStreamSink();
		// Reads on its own thread, so the game's writes are collected while the test drives the
		// engine. It is a daemon so it never keeps the JVM alive.
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[1024];
			try {
				for (int n = sink.read(buffer); n >= 0; n = sink.read(buffer)) {
					received.append(new String(buffer, 0, n));
				}
			} catch (IOException e) {
				// the game closed its side
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/** Sends a text and lets the game read it and act on it before anything else is sent. */
	void send(String text, GameDriver game) throws IOException {
		OutputStream in = shadowOf(socket).getInputStreamFeeder();
		in.write(text.getBytes());
		in.flush();
		// Waits until the game has taken every byte off its input, then gives it real and engine
		// time to act. Texts sent back to back could otherwise arrive as one read.
		game.runUntil(() -> available() == 0, 5);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		game.run(0.3f);
	}

	private int available() {
		try {
			return socket.getInputStream().available();
		} catch (IOException e) {
			// A failed check counts as drained, so send never waits on a closed socket.
			return 0;
		}
	}

	/** From the main menu: Ann connects to Bob's phone and both reach the mode menu, Ann as host (ready first) or as guest. */
	static BluetoothPeer reachModeMenu(GameDriver game, boolean host) throws IOException {
		BluetoothPeer peer = new BluetoothPeer();
		game.tap(649, 406).tap(547, 369).tap(649, 369);
		peer.pickedBy(game);
		// The connect runs on a real thread, so this waits in real seconds.
		game.runUntil(() -> game.activity.connection.isConnected(), 5);
		game.run(1);
		if (host) {
			// As host, the first tap sends p2 (ready) and the second tap starts and sends start.
			game.tap(751, 369).tap(751, 369);
			peer.await("start", game);
		} else {
			// As guest, Ann waits while the peer plays the host: first ready, then start.
			peer.send("p2", game);
			peer.send("start", game);
		}
		game.runUntil(() -> game.sceneName().equals("GameModeScene"), 5);
		return peer;
	}

	/** Runs the game until it has sent this text (what came before it is passed over). */
	boolean await(String text, GameDriver game) {
		// Searching from seen keeps an already awaited text from matching again. For example, with
		// received "OKORC" and seen 0, await("OKOR") leaves seen at 4.
		boolean found = game.runUntil(() -> received.indexOf(text, seen) >= 0, 5);
		if (found) {
			seen = received.indexOf(text, seen) + text.length();
		}
		return found;
	}

	/** Everything the game sent after the last text awaited. */
	String unread() {
		return received.substring(seen);
	}

	/** Bob's phone goes away: its end of the link closes. */
	void leave() throws IOException {
		// Closing the feeder ends the stream the game reads from.
		shadowOf(socket).getInputStreamFeeder().close();
	}
}
