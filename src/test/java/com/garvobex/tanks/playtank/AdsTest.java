package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerShowsOnMenusHidesOnHelpAndNoAdHoldsTheGame() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
		game.tap(1239, 697);
		assertEquals("HelpScene", game.sceneName());
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		game.back();
		assertEquals("MainMenuScene2", game.sceneName());
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
		assertEquals(0, game.activity.adShowCount);
		assertFalse(game.activity.adShowing);
	}
}
