/*
 * Two Robolectric tests of the Bluetooth lobby. In the first, the game connects to a
 * BluetoothPeer, waits for the peer's device name, readies up by sending p2 and start, and lands
 * on the game mode scene still showing the peer's name. In the second, Bluetooth support is turned
 * off, and the test expects a toast and the activity finishing.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 17: two players over Bluetooth: the lobby connects to the peer's phone, shows its name, both get ready and start
@RunWith(RobolectricTestRunner.class)
public class BluetoothLobbyTest {
	@Test
	public void connectSeeThePeerGetReadyAndStart() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = new BluetoothPeer();
		game.tap(649, 406);
		assertEquals("LobbyScene", game.sceneName());
		game.tap(547, 369).run(0.5f);
		assertTrue(game.texts().contains("Device name: Ann's phone"));
		game.tap(649, 369);
		peer.pickedBy(game);
		// The peer's name appears only after the connection completes, so the game is run until it
		// shows, within a limit of 5.
		assertTrue(game.runUntil(() -> game.texts().contains("Bob's phone"), 5));
		// The first tap on the ready button must send p2 and the second start. await moves past
		// each found text, so the two checks cannot match the same bytes.
		game.run(1).tap(751, 369);
		assertTrue(peer.await("p2", game));
		game.tap(751, 369);
		assertTrue(peer.await("start", game));
		game.run(1);
		assertEquals("GameModeScene", game.sceneName());
		assertTrue(game.texts().contains("Bob's phone"));
	}

	@Test
	public void withoutBluetoothTheGameSaysSoAndCloses() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Support is turned off before the lobby's connect button is tapped, so the game finds no
		// adapter there.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		game.tap(649, 406).tap(547, 369);
		assertEquals("Bluetooth is not available", ShadowToast.getTextOfLatestToast());
		assertTrue(game.activity.isFinishing());
	}
}
