/*
 * Robolectric tests of the campaign screen, reached from the main menu through single player. They
 * cover browsing missions with the side arrows, reading and closing the goal, starting an unlocked
 * mission, wrapping around the list, signing in with Facebook, and opening the shop. Each test
 * starts a fresh GameDriver with a new player. The @After step closes any active Facebook session,
 * so sign-in state does not carry into the next test.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.hud.ProtectedValue;
import com.garvobex.tanks.playtank.menu.StringCipher;

import com.facebook.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
	/** Main menu -> single player -> campaign */
	static GameDriver openCampaign(GameDriver game) {
		game.tap(649, 322).tap(649, 406);
		assertEquals("LevelSelectScene", game.sceneName());
		return game;
	}

	@Test
	public void newPlayerBrowsesTheMissionsReadsTheGoalAndStartsMissionOne() {
		GameDriver game = openCampaign(new GameDriver().startWithPlayer("Ann"));
		// At least two missions are needed for the right arrow to reach Campaign 2.
		assertTrue(GameConfig.campaignMissions.size() >= 2);
		assertTrue(game.texts().contains("Campaign  1"));
		assertTrue(game.texts().contains("100"));
		assertTrue(game.texts().contains("0"));

		game.tap(1198, 369);
		assertTrue(game.texts().contains("Campaign  2"));
		assertFalse(game.texts().contains("0"));
		// With mission 1 unfinished, the centre tap on mission 2 selects nothing and the scene
		// stays put.
		game.tap(649, 369);
		assertEquals("LevelSelectScene", game.sceneName());
		assertNull(game.activity.selectedMission);

		game.tap(100, 369);
		assertTrue(game.texts().contains("Campaign  1"));
		// The corner button opens the goal text, and the tap below it closes the goal again.
		game.tap(54, 54);
		assertTrue(game.texts().contains("Destroy 5 enemy tanks\n"));
		game.tap(649, 496);
		assertFalse(game.texts().contains("Destroy 5 enemy tanks\n"));

		game.tap(649, 369);
		// Starting a mission sets nextScene to 22 and records the chosen mission object itself,
		// not a copy.
		assertEquals(22, game.activity.nextScene);
		assertSame(GameConfig.campaignMissions.get(0), game.activity.selectedMission);
	}

	@Test
	public void aFinishedMissionShowsItsStarsAndOpensTheNextOne() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Adds a finished first mission holding 3 and a score of 1200 encrypted under the player
		// name. With that record, the screen opens on mission 2.
		GameConfig.profiles.get("ANN").missions.add(new ProtectedValue(3, StringCipher.encryptInt("Ann", 1200)));
		openCampaign(game);
		assertTrue(game.texts().contains("Campaign  2"));
		game.tap(100, 369);
		assertTrue(game.texts().contains("1200"));
		// Two right taps from mission 1 reach mission 3, which selects nothing because only
		// mission 1 is done.
		game.tap(1198, 369).tap(1198, 369);
		assertTrue(game.texts().contains("Campaign  3"));
		game.tap(649, 369);
		assertNull(game.activity.selectedMission);
		game.tap(100, 369).tap(649, 369);
		assertSame(GameConfig.campaignMissions.get(1), game.activity.selectedMission);
	}

	@Test
	public void theArrowsWrapAroundAndBackLeavesForTheSinglePlayerMenu() {
		GameDriver game = openCampaign(new GameDriver().startWithPlayer("Ann"));
		// The left arrow from mission 1 wraps to the last mission, and the right arrow from there
		// wraps back to 1.
		game.tap(100, 369);
		assertTrue(game.texts().contains("Campaign  " + GameConfig.campaignMissions.size()));
		game.tap(1198, 369);
		assertTrue(game.texts().contains("Campaign  1"));
		// Back first closes the goal opened by the corner tap and stays on the campaign screen.
		// The next back leaves for MenuScene.
		game.tap(54, 54).back();
		assertEquals("LevelSelectScene", game.sceneName());
		game.back();
		assertEquals("MenuScene", game.sceneName());
	}

	@After
	public void signOut() {
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().close();
		}
	}

	@Test
	public void signingInOnTheCampaignScreenBindsTheProfileAndShowsThePlayersOwnEntry() {
		GameDriver game = openCampaign(new GameDriver().startWithPlayer("Ann"));
		game.activity.login();
		// The sign-in flow gets half a second of game time before the profile binding is checked.
		game.run(0.5f);
		assertEquals(Session.userId, GameConfig.profiles.get("ANN").getOwnerId());
		game.back().back();
		openCampaign(game);
		assertTrue(game.texts().contains(Session.userFirstName));
	}

	@Test
	public void aProfileBoundToAnotherAccountSignsThatUserOut() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// Binding the profile to another id first makes sign-in refuse. The owner is kept, a toast
		// explains why, and the user ends up signed out with no current user.
		GameConfig.profiles.get("ANN").setOwnerId("another account");
		openCampaign(game);
		game.activity.login();
		game.run(0.5f);
		assertEquals("another account", GameConfig.profiles.get("ANN").getOwnerId());
		assertEquals("This player is linked to another Facebook account", ShadowToast.getTextOfLatestToast());
		assertFalse(game.activity.isLoggedIn());
		assertNull(game.activity.currentUser);
	}

	@Test
	public void theCornerButtonOpensTheShop() {
		GameDriver game = openCampaign(new GameDriver().startWithPlayer("Ann"));
		game.tap(1244, 54);
		// The shop is scene 21, and the scene name check confirms the switch happened.
		assertEquals(21, game.activity.nextScene);
		assertEquals("ShopScene", game.sceneName());
	}
}
