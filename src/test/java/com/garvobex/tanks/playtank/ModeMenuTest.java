/*
 * Robolectric tests for the two-player mode menu reached through BluetoothPeer.reachModeMenu. In
 * the first test this side is the host: a tap sends the mode letter, and the peer's "OK" reply
 * moves both into the chosen scene. In the second test this side is the guest, and its taps only
 * play the error sound. The third drops the link and expects the main menu and a cleared
 * connection.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 18: the two-player mode menu: the host chooses, the guest agrees; only the host may choose; a lost link ends it
@RunWith(RobolectricTestRunner.class)
public class ModeMenuTest {
	@Test
	public void hostPicksCoopOnBuiltInStagesAndTheGuestAgrees() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The second argument is true here and false in the guest test below, which decides which
		// side may choose.
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, true);
		assertTrue(peer.await("MENU", game));
		game.run(1).tap(649, 322);
		assertTrue(peer.await("C", game));
		// The peer's reply "OKOR" is the guest's agreement, and it opens the co-op stage selection
		// named after the peer.
		peer.send("OKOR", game);
		assertEquals("CoopSelectScene", game.sceneName());
		assertTrue(game.texts().contains("Player 2 : Bob's phone"));
	}

	@Test
	public void theGuestsChoiceIsRefusedWithTheErrorSound() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, false);
		game.run(1);
		int errors = game.activity.soundManager.clickErrorSound.getPlayCount();
		// Taps the three menu rows, so three error sounds are expected and nothing but "MENU" may
		// reach the peer.
		game.tap(649, 322).tap(649, 406).tap(649, 490).run(0.5f);
		assertEquals(errors + 3, game.activity.soundManager.clickErrorSound.getPlayCount());
		// Every "MENU" message is removed first, so any leftover text means a choice leaked to the
		// host.
		assertEquals("", peer.unread().replace("MENU", ""));
		assertEquals("GameModeScene", game.sceneName());
	}

	@Test
	public void aLostLinkReturnsToTheMainMenu() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, true);
		game.run(1);
		peer.leave();
		// Waits up to 5 for the scene change, which happens after the link is lost rather than at
		// once.
		assertTrue(game.runUntil(() -> game.sceneName().equals("MainMenuScene"), 5));
		assertNull(game.activity.connection);
	}
}
