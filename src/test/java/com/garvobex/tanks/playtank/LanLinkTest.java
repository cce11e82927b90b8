/*
 * Checks two-player play over a real TCP link on port 4444, with a LanPeer at the other end on the
 * loopback address. In the first test the game hosts and the peer joins. The game then sends "p2",
 * "start" and later "C", and it reaches the co-op select after the peer's "OKOR". In the second
 * test the peer hosts first, and the game joins by the address typed into a dialog. Both ends are
 * closed after each test so the port is free for the next.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import peer.LanPeer;

// Job 21: two players over the LAN (TCP port 4444): host, or join by typing the host's address; texts pass both ways
@RunWith(RobolectricTestRunner.class)
public class LanLinkTest {
	/**
	 * Kept as fields so that closeTheLink can reach both ends, whichever test opened them.
	 */
	GameDriver game;
	LanPeer peer;

	@After
	public void closeTheLink() {
		if (game.activity.connection != null) {
			game.activity.connection.close();
		}
		peer.close();
	}

	/** Waits (the game standing still) until the peer's text has arrived, then lets the game act on it. */
	private void arrived(String text) throws InterruptedException {
		// Polls at most 100 times at 50 ms, about 5 real seconds, while the engine stands still.
		// It stops early once the connection's latest message equals the text. If the text never
		// comes it gives up silently, and the game still runs for half a second.
		for (int i = 0; i < 100 && !text.equals(game.activity.connection.getMessage()); i++) {
			Thread.sleep(50);
		}
		game.run(0.5f);
	}

	/**
	 * Clicks the given button of the dialog shown last. It then runs the engine 0.2 s so the game
	 * reacts before the next step.
	 */
	private void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		game.run(0.2f);
	}

	@Test
	public void hostOnPort4444AndTheClientJoins() throws Exception {
		game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 406).tap(751, 369);
		// The neutral button and then the positive one lead to hosting. The join test presses the
		// positive button alone and gets the address dialog.
		press(DialogInterface.BUTTON_NEUTRAL);
		press(DialogInterface.BUTTON_POSITIVE);
		peer = LanPeer.join(4444, 5000);
		// "Client" appears once the peer has connected.
		assertTrue(game.runUntil(() -> game.texts().contains("Client"), 5));
		game.run(1).tap(649, 369);
		assertTrue(peer.await("p2", 5000));
		game.tap(649, 369);
		assertTrue(peer.await("start", 5000));
		assertTrue(game.runUntil(() -> game.sceneName().equals("GameModeScene"), 5));
		game.run(1).tap(649, 322);
		assertTrue(peer.await("C", 5000));
		peer.send("OKOR");
		assertTrue(game.runUntil(() -> game.sceneName().equals("CoopSelectScene"), 5));
	}

	@Test
	public void joinTheHostByItsAddress() throws Exception {
		// The peer listens before the game starts, so the game's connect finds the socket open.
		peer = LanPeer.host(4444);
		game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 406).tap(751, 369);
		press(DialogInterface.BUTTON_POSITIVE);
		// The join dialog's view is the address field itself.
		EditText address = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		address.setText("127.0.0.1");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.runUntil(() -> game.texts().contains("Server"), 5));
		peer.send("p2");
		arrived("p2");
		peer.send("start");
		assertTrue(game.runUntil(() -> game.sceneName().equals("GameModeScene"), 5));
		assertTrue(game.texts().contains("Server"));
		// On reaching the mode menu as the joining side, the game is expected to send "MENU" to
		// the host.
		assertTrue(peer.await("MENU", 5000));
	}
}
