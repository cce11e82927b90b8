/*
 * Robolectric test that opens the about screen and flips to its options. It checks that rate and
 * more-games each start a VIEW intent with the expected data. It checks that share starts an
 * intent carrying a SEND intent as its EXTRA_INTENT, with the expected text. Back then flips the
 * options away without leaving the scene, and the corner button opens help.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 26: About, rate the game, more games, share the app
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	@Test
	public void aboutButtonsRateMoreGamesAndShareStartTheirIntents() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(1185, 43).run(3);
		assertEquals("AboutScreen", game.sceneName());
		game.tap(69, 668); // flips to the options
		game.tap(611, 245);
		Intent rate = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://127.0.0.1:8765/vote_game", rate.getDataString());
		game.tap(611, 369);
		assertEquals("http://127.0.0.1:8765/more_game", shadowOf(game.activity).getNextStartedActivity().getDataString());
		game.tap(611, 493);
		// The share intent is read from the EXTRA_INTENT of the started intent, not from the
		// started intent itself.
		Intent share = shadowOf(game.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("http://127.0.0.1:8765/share_game", share.getStringExtra(Intent.EXTRA_TEXT));
		game.back(); // back flips the options away first
		assertEquals("AboutScreen", game.sceneName());
		game.tap(611, 245);
		// With the options flipped away, the same spot starts no activity, which proves back hid
		// them.
		assertEquals(null, shadowOf(game.activity).getNextStartedActivity());
		game.tap(1228, 668);
		assertEquals("HelpScene", game.sceneName());
	}
}
