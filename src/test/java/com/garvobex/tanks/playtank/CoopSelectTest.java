/*
 * Checks the co-op stage select from both ends of the two-player link, with a BluetoothPeer
 * sending and awaiting the other phone's messages. As host, the game sends "C", the browsed stage
 * as a "C" message and the start as "S"; the peer answers "OKOR" and "OK". As guest, the roles
 * swap: the peer sends those messages and the game answers. Both tests end by checking that the
 * activity has queued scene 12 with the agreed stage settings.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 19: the co-op stage select: the host's browsing is mirrored on the guest, and both start the battle (scene 12)
@RunWith(RobolectricTestRunner.class)
public class CoopSelectTest {
	@Test
	public void theHostBrowsesTheGuestAgreesAndTheBattleStarts() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, true);
		// The co-op tap makes the host send "C". The select scene opens only after the peer's
		// "OKOR".
		game.run(1).tap(649, 322);
		peer.await("C", game);
		peer.send("OKOR", game);
		assertTrue(peer.await("C\n1\nU\n000\n00:00", game));
		// The right arrow moves to stage 2, and the host mirrors the change at once as "C\n2\nL".
		game.tap(1198, 369);
		assertTrue(peer.await("C\n2\nL", game));
		game.tap(649, 650).tap(100, 369);
		assertTrue(peer.await("C\n1\nU", game));
		game.tap(649, 650);
		// The start tap sends "S" and GameConfig.levelGame. The battle is queued only after the
		// peer's "OK".
		assertTrue(peer.await("S\n" + GameConfig.levelGame, game));
		peer.send("OK", game);
		assertEquals(12, game.activity.nextScene);
		assertEquals(1, game.activity.coopConfig.stageNumber);
	}

	@Test
	public void theGuestFollowsTheHostAndMenuTakesItBack() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, false);
		game.run(1);
		peer.send("C", game);
		assertTrue(peer.await("OKOR", game));
		assertEquals("CoopSelectScene", game.sceneName());
		// The guest takes the stage (3) and the time (01:23) from the host's message and shows
		// them as "Stage   3" and "01:23".
		peer.send("C\n3\nU\n110\n01:23", game);
		assertTrue(game.texts().contains("Stage   3"));
		assertTrue(game.texts().contains("01:23"));
		peer.send("MENU", game);
		assertEquals("GameModeScene", game.sceneName());
		game.run(1);
		// A second round after "MENU" must work the same way, so the earlier exchange leaves no
		// state that blocks it.
		peer.send("C", game);
		assertTrue(peer.await("OKOR", game));
		peer.send("C\n3\nU\n110\n01:23", game);
		peer.send("S\n2", game);
		assertTrue(peer.await("OK", game));
		assertEquals(12, game.activity.nextScene);
		// The stage comes from the last "C" message, and the difficulty (2) from the "S" message.
		assertEquals(3, game.activity.coopConfig.stageNumber);
		assertEquals(2, game.activity.coopConfig.difficulty);
	}
}
