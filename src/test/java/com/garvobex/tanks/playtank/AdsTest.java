/*
 * Checks that the ad banner is visible on the main menu, invisible on the help scene and visible
 * again after back. It also checks that the banner is hidden once a single-player battle runs,
 * while adShowCount stays 0 and adShowing stays false.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 29: the banner shows on the menus and hides on help and in the battle; no ad ever holds the game up
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerShowsOnMenusHidesOnHelpAndInBattleAndNoAdHoldsTheGame() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
		game.tap(1239, 697);
		assertEquals("HelpScene", game.sceneName());
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		game.back();
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
		// Three taps lead from the main menu through single player to a battle.
		game.tap(649, 322).tap(649, 322).tap(649, 650);
		assertEquals("SinglePlayerBattleScene", game.sceneName());
		game.run(2);
		// After two seconds of play the timer must read 00:01, showing the battle clock kept
		// running.
		assertTrue(game.texts().contains("00:01"));
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		assertEquals(0, game.activity.adShowCount);
		assertFalse(game.activity.adShowing);
	}
}
