/*
 * Drives the single-player menu through GameDriver taps and checks the scene name and the texts on
 * screen. The first test starts stage 1, is refused on the still-locked stage 2, and sees the
 * battle clock run. The second puts a record and an unlock on profile "ANN" and adds an entry to
 * GameConfig.myMaps before the menu opens, then checks the best time, the map's list entry with
 * its author, and that the map starts.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.MapInfo;
import com.garvobex.tanks.playtank.battle.ScoreRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 6: pick a built-in stage (locks, best time) or one of my maps from the single-player menu
@RunWith(RobolectricTestRunner.class)
public class StageSelectTest {
	@Test
	public void stageOneStartsAndTheLockedStageTwoIsRefused() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The same point twice: the main menu's single player, then the menu entry that opens
		// StageScene.
		game.tap(649, 322).tap(649, 322);
		assertEquals("StageScene", game.sceneName());
		assertTrue(game.texts().contains("Stage   1"));
		game.tap(1198, 369);
		assertTrue(game.texts().contains("Stage   2"));
		// Start on stage 2, which is not unlocked yet, leaves the scene unchanged.
		game.tap(649, 650);
		assertEquals("StageScene", game.sceneName());
		game.tap(100, 369).tap(649, 650);
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		game.run(2);
		assertTrue(game.texts().contains("00:01"));
	}

	@Test
	public void aPlayedStageShowsItsBestTimeAndMyMapsShowTheirAuthor() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Profiles are looked up under the upper-case name; the stored time of 45 is what shows as
		// 00:45 below.
		GameConfig.profiles.get("ANN").recordsEasy.put("1", new ScoreRecord("1", 45, 2));
		GameConfig.profiles.get("ANN").unlockEasy(2);
		GameConfig.myMaps.add(new MapInfo(new String(new char[676]).replace('\0', '0'), "Bob"));
		game.tap(649, 322).tap(649, 322);
		assertTrue(game.texts().contains("00:45"));
		// Back to the main menu, single player again, then the entry further down that lists the
		// maps from GameConfig.myMaps.
		game.back().tap(649, 322).tap(649, 574); // my maps
		assertTrue(game.texts().contains("My map   1"));
		assertTrue(game.texts().contains("Bob"));
		game.tap(649, 650).run(1.5f);
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		assertTrue(game.texts().contains("1")); // the map's number on the stage badge
	}
}
