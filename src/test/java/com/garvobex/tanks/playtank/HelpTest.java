/*
 * Checks the help screen through taps and keys. The help button at (1239, 697) opens it, the
 * corner button at (30, 30) opens the topic list, and the button at (1238, 678) turns pages. The
 * tests read the scene tree by child index: the scene's child 1 holds the pages (1), the top bar
 * (2) and the topic list (3). The open topic is judged by the bar's title. A page or list counts
 * as in place when its k() value is 0.
 */
package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.andengine.c.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 25: the help screens: every topic from its tab, the pages that turn, the topic list and the keys
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	/**
	 * The order matches the topic list from top to bottom. Row i is tapped at y = 80 + 62 * i, so
	 * "Share" (index 6) is at y 452.
	 */
	private static final String[] TOPICS = { "Map", "Player", "Enemies", "Items", "Two players", "Controls", "Share", "Campaign", "Settings" };

	/** The title in the help screen's top bar */
	private static String title(GameDriver game) {
		// Returns the first text child of the bar, or null when the bar holds no text.
		org.andengine.c.a_2 bar = (org.andengine.c.a_2) game.activity.scene.a(1).a(2);
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.a(i) instanceof org.andengine.c.g.b_2) {
				return ((org.andengine.c.g.b_2) bar.a(i)).L();
			}
		}
		return null;
	}

	@Test
	public void eachTopicOpensFromItsTabAndBackLeavesHelp() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(1239, 697);
		assertEquals("HelpScene", game.sceneName());
		assertEquals("Map", title(game));
		for (int i = 8; i >= 0; i--) {
			game.tap(30, 30); // the corner button opens the topic list
			game.tap(150, 80 + 62 * i);
			game.run(2);
			assertEquals(TOPICS[i], title(game));
		}
		game.back();
		assertEquals("MainMenuScene", game.sceneName());
	}

	@Test
	public void pagesTurnOnTheEnemyItemAndShareTopics() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(1239, 697);
		// The page container is taken once. The test expects it to be reused when another topic
		// opens.
		c_2 pages = game.activity.scene.a(1).a(1);
		game.tap(30, 30).tap(150, 80 + 62 * 2).run(2);
		game.tap(1238, 678).run(1);
		// Enemies has two pages: one turn brings page 1 to 0, and a second wraps back to page 0.
		assertEquals(0f, pages.a(1).k(), 0.01f);
		game.tap(1238, 678).run(1);
		assertEquals(0f, pages.a(0).k(), 0.01f);
		game.tap(30, 30).tap(150, 80 + 62 * 3).run(2);
		// Items has three pages and cycles 1, 2 and then back to 0.
		for (int page : new int[] { 1, 2, 0 }) {
			game.tap(1238, 678).run(1);
			assertEquals(0f, pages.a(page).k(), 0.01f);
		}
		game.run(3); // the item page's animations cycle
		game.tap(30, 30).tap(150, 80 + 62 * 6).run(2);
		// Share's second page is titled "More", and the next turn returns to "Share".
		game.tap(1238, 678).run(1);
		assertEquals("More", title(game));
		game.tap(1238, 678).run(1);
		assertEquals("Share", title(game));
	}

	@Test
	public void menuKeyClosesAnOpenTopicList() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		game.tap(1239, 697);
		c_2 list = game.activity.scene.a(1).a(3);
		game.tap(30, 30);
		assertEquals(0f, list.k(), 0.01f);
		game.key(KeyEvent.KEYCODE_MENU);
		// The menu key moves the open list from 0 to -305 and leaves the help scene in place.
		assertEquals(-305f, list.k(), 0.01f);
		assertEquals("HelpScene", game.sceneName());
	}
}
