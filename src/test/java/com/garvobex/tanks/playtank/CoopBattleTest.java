package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.SpriteSlot;
import com.garvobex.tanks.playtank.menu.LevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 19: the co-op battle over the two-player link, with a test playing Bob's phone at the other end
@RunWith(RobolectricTestRunner.class)
public class CoopBattleTest {

	/** The state the host sent last, split in its fields (see LevelScene's battle messages). */
	private static String[] lastState(BluetoothPeer peer, GameDriver game) {
		// Gives the host time to send at least one more state before reading.
		game.run(0.5f);
		String text = peer.unread();
		// Drops the last '~' and everything after it, so a message still arriving is left out. The
		// last "BS|" before that point starts the newest complete state.
		text = text.substring(0, text.lastIndexOf('~'));
		// A limit of -1 keeps empty fields, so field numbers stay fixed. For example,
		// "BS|1|7|a||b" gives 6 fields, with [4] empty.
		return text.substring(text.lastIndexOf("BS|")).split("\\|", -1);
	}

	/** Ann joins Bob's game: Bob picks stage 1 and starts, Ann's battle begins as the guest. */
	private static BluetoothPeer startAsGuest(GameDriver game) throws Exception {
		// Bob opens the campaign (C), shows stage 1 with the select screen's fields, and starts at
		// difficulty 0.
		return startAsGuest(BluetoothPeer.reachModeMenu(game, false), game, "C", "C\n1\nU\n000\n00:00", "S\n0");
	}

	/** From the mode menu Bob picks the game (C stages, M my maps), the stage or map, and starts. */
	private static BluetoothPeer startAsGuest(BluetoothPeer peer, GameDriver game, String type, String pick, String start) throws Exception {
		game.run(1);
		peer.send(type, game);
		// OKOR answers the game type, and OK answers the start.
		peer.await("OKOR", game);
		peer.send(pick, game);
		peer.send(start, game);
		peer.await("OK", game);
		assertEquals("LevelScene", game.sceneName());
		return peer;
	}

	/** The map of the battle on the screen, as the map's 676 digits */
	private static String shownMap(GameDriver game) {
		// Three seconds of engine time so the map is laid out before it is read.
		game.run(3);
		String map = "";
		for (SpriteSlot[] row : ((LevelScene) game.activity.currentScene).tileGrid) {
			for (SpriteSlot cell : row) {
				map += cell.getType();
			}
		}
		return map;
	}

	@Test
	public void theHostRunsTheBattleTheGuestsInputMovesTheSecondTankAndTheEndShowsBothTallies() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, true);
		game.run(1).tap(649, 322);
		peer.await("C", game);
		peer.send("OKOR", game);
		peer.await("C\n1\nU", game);
		game.tap(649, 650);
		peer.await("S\n", game);
		peer.send("OK", game);
		assertEquals("LevelScene", game.sceneName());
		// With no enemies joining, only the two tanks move.
		game.activity.coopConfig.maxActiveEnemies = 0; // no enemy gets in the way
		assertTrue(peer.await("|808,677,", game)); // the second tank, where it starts, once the intro is over
		// Input is BI|direction|fire~. Here Bob holds up (1) without firing.
		peer.send("BI|1|0~", game); // Bob drives up
		game.run(1);
		String tank = lastState(peer, game)[4];
		// Field 4 is the second tank as x,y,...; a y below its starting 677 means it moved up.
		assertTrue(tank, Integer.parseInt(tank.split(",")[1]) < 677);
		// N releases the direction, so the second tank stops.
		peer.send("BI|N|0~", game);

		game.touch(MotionEvent.ACTION_DOWN, 248, 590); // Ann: d-pad right, to the base's wall
		game.run(1);
		game.touch(MotionEvent.ACTION_UP, 248, 590);
		game.tap(1191, 611).run(1).tap(1191, 611).run(1).tap(1191, 611).run(3); // shoots through to the eagle
		assertTrue(game.texts().contains("Game over"));
		assertTrue(game.texts().contains("Player 1 0"));
		assertTrue(game.texts().contains("Player 2 0"));
		assertEquals("4", lastState(peer, game)[1]); // Bob's phone hears the game is over too
		game.tap(1180, 620); // continue
		assertEquals("GameModeScene", game.sceneName());
	}

	@Test
	public void theGuestSendsItsInputAndMirrorsTheHostUpToTheTally() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = startAsGuest(game);
		game.run(3);
		// Up is sent as direction 1, a released direction as N, and fire as 1 in the last field.
		game.touch(MotionEvent.ACTION_DOWN, 148, 490); // Ann (the guest): d-pad up
		assertTrue(peer.await("BI|1|0~", game));
		game.touch(MotionEvent.ACTION_UP, 148, 490);
		game.tap(1191, 611); // fire
		assertTrue(peer.await("BI|N|1~", game));

		// Field 2 is the clock in seconds: 7 shows as 00:07.
		peer.send("BS|1|7|584,650,1,2|808,600,0,1|360,5,8,2|||0,0,0,0,0|0,0,0,0,0|21|21|0~", game); // Bob's state
		game.run(0.5f);
		assertTrue(game.texts().contains("00:07"));
		// Field 1 set to 5 ends the stage as won. The tallies shown come from the later fields.
		peer.send("BS|5|9|584,650,1,2|808,600,0,1|-|||2,1,0,0,0|1,0,0,0,0|321|121|0~", game); // the stage is won
		game.run(2);
		assertTrue(game.texts().contains("Stage clear"));
		assertTrue(game.texts().containsAll(java.util.Arrays.asList("Player 1 300", "Player 2 100", "2", "200", "1", "100", "3")));
		peer.send("MENU", game); // Bob's phone is back at the mode menu
		assertEquals("GameModeScene", game.sceneName());
	}

	@Test
	public void onMyMapsTheGuestPlaysTheMapTheHostSentWhateverMapsItHas() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		String bobs = GameConfig.stageMaps.get(4).getMapData();
		BluetoothPeer peer = startAsGuest(BluetoothPeer.reachModeMenu(game, false), game, "M", "C\n2\nBob", "S\n0\n" + bobs);
		// The guest plays the map sent after "S\n0", not any map of its own.
		assertEquals(bobs, shownMap(game)); // Ann has no maps of her own
		peer.send("BX~", game);
		assertEquals("GameModeScene", game.sceneName());
		GameConfig.myMaps.add(new MapInfo(GameConfig.stageMaps.get(0).getMapData(), "Ann"));
		GameConfig.myMaps.add(new MapInfo(GameConfig.stageMaps.get(1).getMapData(), "Ann"));
		startAsGuest(peer, game, "M", "C\n2\nBob", "S\n0\n" + bobs);
		assertEquals(bobs, shownMap(game)); // nor her own second map now that she has two
	}

	@Test
	public void aLostLinkEndsTheBattleAndReturnsToTheMainMenu() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = startAsGuest(game);
		game.run(1);
		peer.leave();
		// The lost link is noticed on a real thread, so this waits in real seconds.
		assertTrue(game.runUntil(() -> game.sceneName().equals("MainMenuScene"), 5));
		assertNull(game.activity.connection);
	}
}
