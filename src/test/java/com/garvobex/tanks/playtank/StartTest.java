package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsMainMenuAndItsButtonsSwitchScenes() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertEquals("MainMenuScene2", game.sceneName());
		game.tap(649, 322);
		assertEquals("MenuScene", game.sceneName());
		game.back();
		assertEquals("MainMenuScene2", game.sceneName());
	}
}
