package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsMainMenuAndItsButtonsSwitchScenes() {
		GameConfig.language = 1;
		GameConfig.playerName = "Ann";
		GameConfig.lookupTable.put("ANN", new Level("Ann", null, 1, 1, 1, -1));
		GameDriver game = new GameDriver().start();
		assertEquals("MainMenuScene2", game.sceneName());
		game.tap(649, 322);
		assertEquals("MenuScene", game.sceneName());
		game.back();
		assertEquals("MainMenuScene2", game.sceneName());
	}
}
