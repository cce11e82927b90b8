/*
 * Robolectric tests for the result screen, the save and load slots and the high scores. finish
 * puts a won BattleConfig on the activity and loads scene 7. show swaps scenes directly by their
 * ids, without navigating. The tests check the tallies on screen, the static high scores, the
 * profile's three save slots and the vote and share prompt stored under "msgsv".
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garvobex.tanks.playtank.battle.BattleConfig;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The result screen (7), the save slots (25 save, 26 load) and the high scores (18). */
@RunWith(RobolectricTestRunner.class)
public class ResultSaveScoreTest {

	/**
	 * The prompt flags are static, so they are cleared for each test to start with neither a vote
	 * nor a share.
	 */
	private GameDriver start() {
		GameConfig.msgSaveEnabled = false;
		GameConfig.msgSaveFull = false;
		return new GameDriver().startWithPlayer("Ann");
	}

	/** The battle's win panel: the finished game goes to the result screen, as SinglePlayerBattleScene leaves it. */
	private static GameDriver finish(GameDriver game, int stage, int score, int... kills) {
		BattleConfig config = new BattleConfig(stage, score, 1, 0, 2, false, "Ann", 1);
		// Four kill counts are given and a fifth is fixed at 0. At least four values must be
		// passed, or the array access fails.
		config.killCounts = new int[] { kills[0], kills[1], kills[2], kills[3], 0 };
		config.won = true;
		config.starCount = 2;
		game.activity.battleConfig = config;
		// Runs 3 seconds so the tally has finished before the texts are checked.
		return show(game, 7).run(3);
	}

	/**
	 * Unloads the current scene and loads the one with this id, as a scene change would.
	 */
	private static GameDriver show(GameDriver game, int id) {
		game.activity.unloadScene();
		game.activity.nextScene = id;
		game.activity.loadScene();
		return game.run(0.5f);
	}

	private static PlayerProfile ann() {
		return GameConfig.profiles.get("ANN");
	}

	@Test
	public void resultScreenTalliesKillsAndRecordsABetterHighScore() {
		// Passes a score of 1021, which the screen shows as 1000.
		GameDriver game = finish(start(), 1, 21 + 1000, 3, 2, 1, 0);
		assertEquals("StageResultScene", game.sceneName());
		assertTrue(game.texts().contains("Stage   1"));
		// Each kill kind has its own points: 3 × 100 = 300, 2 × 200 = 400 and 1 × 300 = 300. That
		// makes 6 kills in all.
		assertTrue(game.texts().containsAll(java.util.Arrays.asList("3", "300", "2", "400", "1", "300", "6")));
		assertTrue(game.texts().contains("1000")); // the player's score and the new high score
		assertEquals(1021, GameConfig.highScores.get(0).getScore("0"));
		assertEquals("Ann", GameConfig.highScores.get(0).getName());

		// Clears the scores in memory, so after the restart they can only come from storage. The
		// fourth entry then holds 0.
		GameConfig.highScores = new ArrayList<>();
		game.restart();
		assertEquals(1021, GameConfig.highScores.get(0).getScore("0"));
		assertEquals(0, GameConfig.highScores.get(3).getScore("3"));
	}

	@Test
	public void aScoreThatDoesNotBeatTheHighScoreIsNotRecorded() {
		GameDriver game = finish(start(), 1, 21 + 1000, 3, 2, 1, 0);
		// Bob scores 521, shown as 500, which does not beat 1021, so Ann keeps the high score.
		BattleConfig worse = new BattleConfig(2, 21 + 500, 1, 0, 2, false, "Bob", 1);
		worse.killCounts = new int[5];
		game.activity.battleConfig = worse;
		show(game, 7).run(1);
		assertEquals(1021, GameConfig.highScores.get(0).getScore("0"));
		assertEquals("Ann", GameConfig.highScores.get(0).getName());
		assertTrue(game.texts().contains("500"));
		assertTrue(game.texts().contains("1000"));
	}

	@Test
	public void theAutoSaveFillsOnlyTheDefaultSlot() {
		GameDriver game = finish(start(), 1, 21 + 100, 1, 0, 0, 0);
		// No slot is selected, so the first finish saves nothing into the three slots.
		assertEquals(java.util.Arrays.asList(null, null, null), ann().saves);

		ann().setSelectedSave(2);
		finish(game, 4, 21 + 200, 2, 0, 0, 0);
		// Slot index 2 is selected, and finishing stage 4 stores the next stage, 5, with a score
		// of 221.
		assertEquals(5, ann().saves.get(2).stageNumber);
		assertEquals(221, ann().saves.get(2).score);
		assertEquals("Game saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theGameIsSavedIntoSlotTwoLoadedAndDeleted() {
		GameDriver game = finish(start(), 1, 21 + 1000, 3, 2, 1, 0);
		game.tap(59, 679).tap(175, 689); // open the buttons, then save
		assertEquals("SaveLoadScene", game.sceneName());
		// Saves into the second slot, index 1. It holds the next stage, 2, with the full score of
		// 1021.
		game.tap(649, 610); // slot 2: save here
		assertEquals("StageResultScene", game.sceneName());
		BattleConfig saved = ann().saves.get(1);
		assertEquals(2, saved.stageNumber);
		assertEquals(1021, saved.score);
		assertEquals(2, saved.lives);
		assertNull(ann().saves.get(0));

		show(game, 26); // the load screen
		assertTrue(game.texts().contains("Stage 2"));
		// The slot shows its score 21 lower, as the result screen does.
		assertTrue(game.texts().contains("Score : 1000"));
		game.tap(806, 107); // slot 2 becomes the default slot
		assertEquals(1, ann().getSelectedSave());
		game.tap(649, 560); // load
		// Loading sets the next scene to 6 and copies the slot into battleConfig.
		assertEquals(6, game.activity.nextScene);
		assertEquals(2, game.activity.battleConfig.stageNumber);
		assertEquals(1021, game.activity.battleConfig.score);
		assertEquals(2, game.activity.battleConfig.lives);
		assertNull(game.activity.loadedSave);

		show(game, 26).tap(649, 620); // delete
		assertNull(ann().saves.get(1));
		assertTrue(game.texts().contains("Empty"));
	}

	@Test
	public void afterStageTenThePromptAsksForAVoteThenAShareThenNothing() {
		// Stage 11 is past ten, so the prompt appears.
		GameDriver game = finish(start(), 11, 21 + 100, 1, 0, 0, 0);
		assertTrue(game.texts().contains("VOTE"));
		game.tap(799, 526); // later: the prompt closes, nothing is stored
		assertFalse(game.texts().contains("VOTE"));
		assertFalse(GameConfig.msgSaveEnabled);

		finish(game, 11, 21 + 100, 1, 0, 0, 0);
		game.tap(499, 526); // vote
		assertTrue(GameConfig.msgSaveEnabled);
		// Voting sets the flag and stores 1 under "msgsv". Sharing later stores 2.
		assertEquals(1f, settings(game).getFloat("msgsv", 0), 0);

		finish(game, 11, 21 + 100, 1, 0, 0, 0);
		assertTrue(game.texts().contains("SHARE"));
		game.tap(499, 526); // share
		assertTrue(GameConfig.msgSaveFull);
		assertEquals(2f, settings(game).getFloat("msgsv", 0), 0);

		finish(game, 11, 21 + 100, 1, 0, 0, 0);
		// With both a vote and a share done, the prompt is no longer shown.
		assertFalse(game.texts().contains("VOTE") || game.texts().contains("SHARE"));
	}

	@Test
	public void theHighScoresScreenShowsTheScore() {
		GameDriver game = finish(start(), 1, 21 + 1000, 3, 2, 1, 0);
		game.tap(59, 679).tap(155, 599); // open the buttons, then the menu
		assertEquals("MainMenuScene", game.sceneName());
		game.tap(43, 43);
		assertEquals("ScoreScene", game.sceneName());
		// The high score is shown 21 lower, as 1000, with the player's name below it.
		assertTrue(game.texts().contains("1000\n(Ann)"));
		game.tap(1228, 69).back(); // to the achievements and back
		assertEquals("ScoreScene", game.sceneName());
		game.back();
		assertEquals("MainMenuScene", game.sceneName());
	}

	private static android.content.SharedPreferences settings(GameDriver game) {
		return game.activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
}
