package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsMainMenuAndItsButtonsSwitchScenes() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertEquals("MainMenuScene", game.sceneName());
		game.tap(649, 322);
		assertEquals("MenuScene", game.sceneName());
		game.back();
		assertEquals("MainMenuScene", game.sceneName());
	}

	/** Issue 16: with no player chosen the menus are not reached: the profile screen stands for the main menu */
	@Test
	public void aFirstRunChoosesAPlayerBeforeTheMainMenuAndEveryButtonOpensItsScene() {
		GameDriver game = new GameDriver().start();
		// A first run opens on the language choice before the profile screen.
		game.tap(344, 172).tap(344, 172); // English, then on
		assertEquals("UserNameMenuScene", game.sceneName());
		game.activity.namePanel.nameField.setText("Cat");
		game.tap(ProfilesTest.ADD_X, ProfilesTest.ADD_Y).tap(ProfilesTest.OK_X, ProfilesTest.DIALOG_Y);
		game.activity.namePanel.nameField.setText("Cat");
		game.tap(ProfilesTest.SELECT_X, ProfilesTest.SELECT_Y);
		assertEquals("MainMenuScene", game.sceneName());
		// single player, two players, help, high scores, profiles, about: back returns to the main menu
		float[][] taps = { { 649, 322 }, { 649, 406 }, { 1240, 698 }, { 43, 43 }, { 113, 43 }, { 1185, 43 } };
		// taps and scenes are paired by index and must stay the same length.
		String[] scenes = { "MenuScene", "LobbyScene", "HelpScene", "ScoreScene", "UserNameMenuScene", "AboutScreen" };
		for (int i = 0; i < taps.length; i++) {
			game.tap(taps[i][0], taps[i][1]);
			assertEquals(scenes[i], game.sceneName());
			game.back();
			assertEquals("MainMenuScene", game.sceneName());
		}
		game.tap(649, 322).tap(649, 406); // the single-player menu's campaign
		assertEquals("LevelSelectScene", game.sceneName());
		// Two backs lead from the stage picker to the main menu.
		game.back().back().tap(649, 490);
		assertEquals("ShopScene", game.sceneName()); // the shop, whose back leads to the settings, theirs to the main menu
		// Shop back goes to the settings, settings back to the main menu.
		game.back().back().tap(649, 574);
		assertEquals("MapEditorScene", game.sceneName());
		game.tap(1106, 683).tap(59, 489).tap(499, 486); // its toolbox: leave, confirmed

		// the current player deleted: back shows the profile screen again, and back there closes the game
		game.tap(113, 43);
		game.activity.namePanel.nameField.setText("Cat");
		game.tap(ProfilesTest.DELETE_X, ProfilesTest.DELETE_Y).tap(ProfilesTest.YES_X, ProfilesTest.DIALOG_Y);
		// Deleting the current player leaves playerName empty, which sends back to the profile
		// screen.
		assertEquals("", GameConfig.playerName);
		game.back();
		assertEquals("UserNameMenuScene", game.sceneName());
		game.back();
		// With no player, back on the profile screen finishes the activity.
		assertTrue(game.activity.isFinishing());
	}
}
