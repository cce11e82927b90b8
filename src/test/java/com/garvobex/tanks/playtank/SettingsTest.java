package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.UserStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the settings screen (id 20): every setting is kept when the activity is rebuilt, the snow switch shows or
 * removes the snow on the menus; the reset page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static GameDriver openSettings() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// The main menu's single-player entry, then that menu's settings entry.
		game.tap(649, 322).tap(649, 490);
		assertEquals("SettingsScreen", game.sceneName());
		return game;
	}

	/**
	 * Each touch gets a short run of its own, so down, move and up are handled one after another;
	 * the last run lets the new value settle.
	 */
	private static void drag(GameDriver game, float fromX, float toX, float y) {
		game.touch(MotionEvent.ACTION_DOWN, fromX, y);
		game.run(0.05f);
		game.touch(MotionEvent.ACTION_MOVE, toX, y);
		game.run(0.05f);
		game.touch(MotionEvent.ACTION_UP, toX, y);
		game.run(0.3f);
	}

	/** The flakes of the snow falling over the menu background (layer 0); -1 when no snow is there */
	private static int snowFlakes(GameDriver game) {
		// Layer 0 holds the menu background; the snow is looked for among its children.
		org.andengine.c.a_2 layer = (org.andengine.c.a_2) game.activity.scene.a(0);
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.a(i) instanceof org.andengine.c.b.e) {
				return ((org.andengine.c.b.e) layer.a(i)).getParticleCount();
			}
		}
		// -1 tells "no snow" apart from snow that has no flakes yet.
		return -1;
	}

	@Test
	public void everySettingChangedIsStillSetAfterARebuild() {
		GameDriver game = openSettings();
		game.tap(434, 207).tap(1047, 297).tap(1047, 207).tap(434, 297); // sound, music, engine sound, vibrate
		game.tap(660, 404); // wood style: the screen is built again in it
		assertEquals("SettingsScreen", game.sceneName());
		// Two seconds give the flakes time to appear.
		game.tap(950, 404).run(2); // snow: flakes fall over the background
		assertTrue(snowFlakes(game) > 5);
		game.tap(950, 404); // no snow
		assertEquals(-1, snowFlakes(game));
		// (950, 504) is the hard difficulty, stored as levelGame 2.
		game.tap(950, 404).tap(950, 504); // snow again, hard
		assertTrue(snowFlakes(game) > 0);
		game.tap(973, 642); // the controls page
		drag(game, 649, 800, 221); // control size
		drag(game, 649, 500, 321); // control opacity
		game.tap(148, 590); // the pad goes to the other side
		// The texts are the failure message, so a miss shows what the screen holds.
		assertTrue(game.texts().toString(), game.texts().contains("1.41") && game.texts().contains("0.1"));

		// After the restart every value below is read back from storage.
		game.restart();
		assertFalse(GameConfig.soundAllEnabled);
		assertFalse(GameConfig.soundGameEnabled);
		assertFalse(GameConfig.soundMoveEnabled);
		assertFalse(GameConfig.vibrateEnabled);
		assertEquals(1, GameConfig.styleGame);
		assertTrue(GameConfig.snowEnabled);
		assertTrue(snowFlakes(game) > 0); // on the main menu from the start
		assertEquals(2, GameConfig.levelGame);
		assertEquals(1.41f, GameConfig.controlSize, 0.001f);
		assertEquals(0.1f, GameConfig.controlAlpha, 0.001f);
		assertEquals(1, GameConfig.controlPosition);
	}

	@Test
	public void resetRestoresTheDefaultsAndEveryPlayersProgress() {
		GameDriver game = openSettings();
		PlayerProfile ann = GameConfig.profiles.get("ANN");
		ann.unlockEasy(7);
		// A high score of 500, so the reset can be seen to bring it back to 0.
		ann.setStats(new UserStats(500, 3, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		game.tap(950, 504).tap(660, 404); // hard, wood style

		game.tap(324, 642); // the reset page: cancel keeps everything
		// (799, 491) is cancel; (499, 491) confirms the reset.
		game.tap(799, 491);
		assertTrue(game.texts().contains("Difficulty"));
		assertEquals(2, GameConfig.levelGame);
		assertEquals(7, GameConfig.profiles.get("ANN").getStageEasy());

		game.tap(324, 642).tap(499, 491);
		assertEquals(0, GameConfig.levelGame);
		assertEquals(0, GameConfig.styleGame);
		// The reset also clears the profile: the easy stage goes back to 1 and the coins to 100.
		assertEquals(1, GameConfig.profiles.get("ANN").getStageEasy());
		assertTrue(game.texts().contains("Difficulty")); // back on the first page

		game.restart();
		assertEquals("MainMenuScene", game.sceneName());
		assertEquals(0, GameConfig.levelGame);
		assertEquals(0, GameConfig.styleGame);
		PlayerProfile reset = GameConfig.profiles.get("ANN");
		assertEquals(1, reset.getStageEasy());
		assertEquals(0, reset.getStats().getHighScore());
		assertEquals(100, reset.inventory.loadCoin("Ann"));
	}
}
