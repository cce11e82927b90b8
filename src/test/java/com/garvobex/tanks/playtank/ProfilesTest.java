/*
 * Robolectric tests for the player profile screen. Each test opens it from the main menu, sets the
 * name field directly and taps the screen's buttons, then checks the dialog text, the static
 * GameConfig.profiles map and the stored current player. Profiles are keyed by the upper-cased
 * name, so a lower-case name still finds them. A restart checks what was stored.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: add, select and delete a player profile on the profile screen (id 4), and the names it refuses. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
	// the screen's buttons and its dialogs' buttons (camera coordinates)
	static final float ADD_X = 499, ADD_Y = 525, DELETE_X = 799, DELETE_Y = 525, SELECT_X = 499, SELECT_Y = 595,
			CONFIRM_X = 799, CONFIRM_Y = 595, OK_X = 649, YES_X = 499, DIALOG_Y = 486;

	/**
	 * The button at (113, 43) on the main menu opens the profile screen.
	 */
	private static GameDriver openProfiles() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(113, 43);
		assertEquals("UserNameMenuScene", game.sceneName());
		return game;
	}

	/**
	 * Sets the text on the field without typing, so the field's input filter still applies.
	 */
	private static void type(GameDriver game, String name) {
		game.activity.namePanel.nameField.setText(name);
	}

	/**
	 * Joins every text on screen so a dialog message can be found by a substring and printed on
	 * failure.
	 */
	private static String screen(GameDriver game) {
		return String.join(" ", game.texts());
	}

	/** Waits until the background save has stored the given current player */
	private static void awaitSaved(GameDriver game, String current) {
		// The current player is saved in the "player" preferences under "name", in the background.
		// This polls it for up to 10.
		assertTrue(game.runUntil(() -> current.equals(game.activity.getSharedPreferences("player", 0).getString("name", null)), 10));
	}

	@Test
	public void aNewPlayerIsAddedSelectedAndDeleted() {
		GameDriver game = openProfiles();
		assertEquals("Ann", game.activity.namePanel.getName());
		assertEquals("[Ann]", game.activity.namePanel.items.toString());

		type(game, "Bob");
		game.tap(ADD_X, ADD_Y);
		assertTrue(screen(game), screen(game).contains("New player added:"));
		// A new profile is stored under the upper-cased name and starts with 100 coins.
		assertEquals(100, GameConfig.profiles.get("BOB").inventory.loadCoin("Bob"));
		game.tap(OK_X, DIALOG_Y);
		assertTrue(game.activity.namePanel.items.contains("Bob"));

		// a tap on a listed name puts it in the field, "select" makes it the current player
		type(game, "");
		// Clicks Bob's row by its index in the list's items.
		game.activity.namePanel.listView.performItemClick(null, game.activity.namePanel.items.indexOf("Bob"), 0);
		game.tap(SELECT_X, SELECT_Y);
		assertEquals("MainMenuScene", game.sceneName());
		assertEquals("Bob", GameConfig.playerName);
		awaitSaved(game, "Bob");

		// After the restart the main menu comes first, because a current player was stored.
		game.restart();
		assertEquals("MainMenuScene", game.sceneName());
		assertEquals("Bob", GameConfig.playerName);
		assertEquals(100, GameConfig.profiles.get("BOB").inventory.loadCoin("Bob"));

		game.tap(113, 43);
		// The lower-case "bob" still finds the profile stored as BOB.
		type(game, "bob");
		game.tap(DELETE_X, DELETE_Y);
		assertTrue(screen(game), screen(game).contains("Delete the player 'bob'"));
		game.tap(YES_X, DIALOG_Y);
		assertFalse(GameConfig.profiles.containsKey("BOB"));
		assertFalse(game.activity.namePanel.items.contains("Bob"));
		// Bob was the current player, so deleting him leaves no current player.
		assertEquals("", GameConfig.playerName);
		game.back();
		awaitSaved(game, "");

		// no current player any more: the profile screen comes first, without Bob
		game.restart();
		assertEquals("UserNameMenuScene", game.sceneName());
		assertEquals("[ANN]", GameConfig.profiles.keySet().toString());
	}

	@Test
	public void emptyTakenAndUnknownNamesAreRefused() {
		GameDriver game = openProfiles();
		// A name of only spaces counts as empty.
		type(game, "  ");
		game.tap(ADD_X, ADD_Y);
		assertTrue(screen(game), screen(game).contains("Please enter a player name"));
		game.tap(OK_X, DIALOG_Y);

		// "ANN" is refused as taken, because the profile keys are upper-case.
		type(game, "ANN");
		game.tap(ADD_X, ADD_Y);
		assertTrue(screen(game), screen(game).contains("The player name 'ANN'"));
		game.tap(OK_X, DIALOG_Y);

		type(game, "Zed");
		game.tap(DELETE_X, DELETE_Y);
		assertTrue(screen(game), screen(game).contains("There is no player named 'Zed'"));
		game.tap(OK_X, DIALOG_Y);
		// Select, like delete, refuses a name with no profile.
		game.tap(SELECT_X, SELECT_Y);
		assertTrue(screen(game), screen(game).contains("There is no player named 'Zed'"));
		game.tap(OK_X, DIALOG_Y);
		assertEquals("[ANN]", GameConfig.profiles.keySet().toString());

		// quotes and @ are refused as they are typed
		type(game, "Bo'b");
		// The quote makes the field refuse the text, so the name stays empty.
		assertEquals("", game.activity.namePanel.getName());
		assertEquals("UserNameMenuScene", game.sceneName());
	}

	@Test
	public void withoutACurrentPlayerConfirmAsksForOne() {
		GameDriver game = openProfiles();
		// Clears the current player in memory only, to reach the confirm button's refusal.
		GameConfig.playerName = "";
		game.tap(CONFIRM_X, CONFIRM_Y);
		assertTrue(screen(game), screen(game).contains("Please choose a player first"));
		assertEquals("UserNameMenuScene", game.sceneName());
	}
}
