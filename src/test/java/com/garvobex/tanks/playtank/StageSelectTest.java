package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 6: pick a built-in stage from the single-player menu; a locked stage is refused
@RunWith(RobolectricTestRunner.class)
public class StageSelectTest {
	@Test
	public void stageOneStartsAndTheLockedStageTwoIsRefused() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(649, 322).tap(649, 322);
		assertEquals("StageScene", game.sceneName());
		assertTrue(game.texts().contains("Stage   1"));
		game.tap(1198, 369);
		assertTrue(game.texts().contains("Stage   2"));
		game.tap(649, 650);
		assertEquals("StageScene", game.sceneName());
		game.tap(100, 369).tap(649, 650);
		assertEquals("LevelScene2", game.sceneName());
		game.run(2);
		assertTrue(game.texts().contains("00:01"));
	}
}
