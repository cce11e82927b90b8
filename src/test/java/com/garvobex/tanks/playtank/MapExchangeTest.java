/*
 * Robolectric tests for swapping maps with a scripted peer over the two-player link. openExchange
 * saves one map, reaches the mode menu and makes the peer agree to the exchange. Each test then
 * sends or receives a map line by line and checks the shared GameConfig.myMaps list and the
 * "mymaps" file.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.MapInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

// Job 20: exchange my maps with the peer: send one, accept the one received; one already there is refused
@RunWith(RobolectricTestRunner.class)
public class MapExchangeTest {
	/**
	 * Both maps are 676 characters long (26 + 637 + 1 + 12). They differ only in their first 26
	 * characters, so they count as two different maps.
	 */
	static final String MINE = "1".repeat(26) + "0".repeat(637) + "9" + "0".repeat(12);
	static final String THEIRS = "5".repeat(26) + "0".repeat(637) + "9" + "0".repeat(12);

	/**
	 * Adds MINE before the menu opens so there is a map to offer. The menu sends "S", and the peer
	 * must answer "OKSH" before the game enters the exchange scene.
	 */
	static BluetoothPeer openExchange(GameDriver game) throws Exception {
		GameConfig.myMaps.add(new MapInfo(MINE, "Ann"));
		BluetoothPeer peer = BluetoothPeer.reachModeMenu(game, true);
		game.run(1).tap(649, 490);
		peer.await("S", game);
		peer.send("OKSH", game);
		game.run(1);
		return peer;
	}

	@Test
	public void sendMyMapAndAcceptTheirs() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = openExchange(game);
		assertEquals("MapExchangeScene", game.sceneName());
		game.tap(800, 517);
		// The game sends "SH", the map data and the sender's name, separated by newlines.
		assertTrue(peer.await("SH\n" + MINE + "\nAnn", game));
		peer.send("SH\n" + THEIRS + "\nBob", game);
		assertTrue(game.texts().contains("Bob's phone shared a map with you"));
		game.run(1).tap(800, 447);
		assertEquals(2, GameConfig.myMaps.size());
		assertEquals(THEIRS, GameConfig.myMaps.get(1).getMapData());
		// The received map is also written to the "mymaps" file as its data, a tab and the
		// sender's name.
		assertTrue(Files.readString(game.activity.getFileStreamPath("mymaps").toPath()).contains(THEIRS + "\tBob"));
	}

	@Test
	public void aMapAlreadyThereIsRefused() throws Exception {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		BluetoothPeer peer = openExchange(game);
		// Bob sends data that is already in myMaps, so accepting it adds nothing and a toast
		// explains why.
		peer.send("SH\n" + MINE + "\nBob", game);
		game.run(1).tap(800, 447);
		assertEquals(1, GameConfig.myMaps.size());
		assertEquals(game.activity.getString(R.string.share_data_exist), ShadowToast.getTextOfLatestToast());
	}
}
