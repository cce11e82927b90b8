package com.garvobex.tanks.playtank.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvobex.tanks.playtank.GameDriver;
import com.garvobex.tanks.playtank.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 8: pause (not in the first 3 s), resume, retry, quit, and the screenshot panel with its share and close buttons
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseResumeScreenshotRetryAndQuit() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 322).tap(649, 322).tap(649, 650).run(1.5f);
		SinglePlayerBattleScene battle = (SinglePlayerBattleScene) game.activity.currentScene;
		game.tap(45, 45);
		assertEquals(GameState.Running, battle.state); // refused before 3 s
		// 1.5 s plus 3 s puts the battle at 4.5 s, past the 3 s in which pausing is refused.
		game.run(3).tap(45, 45).run(0.5f);
		assertEquals(GameState.Paused, battle.state);
		assertTrue(game.activity.gamePaused);
		// Read after the pause, so the two seconds that follow can be compared against it.
		int time = battle.elapsedTime;
		game.run(2);
		assertEquals(time, battle.elapsedTime); // the clock stands still
		game.tap(834, 369); // the third button resumes
		assertEquals(GameState.Running, battle.state);

		game.tap(120, 45).run(0.5f); // the screenshot button
		assertEquals(GameState.Paused, battle.state);
		File[] shots = new File(android.os.Environment.getExternalStorageDirectory(), game.activity.getString(R.string.filename)).listFiles();
		// Exactly one file means the screenshot button saved a single image.
		assertEquals(1, shots.length);
		// The panel shows the saved file's name.
		assertTrue(String.join(" ", game.texts()).contains(shots[0].getName()));
		game.tap(499, 486); // share
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		game.tap(799, 486); // close
		assertEquals(GameState.Running, battle.state);

		game.back().run(0.5f).tap(654, 369); // back pauses; the second button plays the stage again
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		assertNotSame(battle, game.activity.currentScene);
		// Five seconds take the new scene past its 3 s pause refusal before back is pressed.
		game.run(5).back().run(0.5f).tap(474, 369); // the first button quits to the main menu
		assertEquals("MainMenuScene", game.sceneName());
	}

	@Test
	public void theEditorsTestPlayRunsItsMapRefusesRetryAndQuitsToTheEditor() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// A 26 by 26 editor map with one tile set, so the test play can be checked for it.
		game.activity.editorTiles = new int[26][26];
		game.activity.editorTiles[0][3] = 5;
		game.activity.unloadScene();
		game.activity.nextScene = 6;
		game.activity.loadScene();
		assertTrue(game.texts().contains("Map test"));
		SinglePlayerBattleScene battle = (SinglePlayerBattleScene) game.activity.currentScene;
		game.run(5);
		assertEquals(5, battle.tileMap[0][3].getType());
		game.back().run(0.5f).tap(654, 369);
		assertEquals(GameState.Paused, battle.state); // no retry on a test play
		game.tap(474, 369);
		assertEquals(16, game.activity.nextScene);
	}
}
