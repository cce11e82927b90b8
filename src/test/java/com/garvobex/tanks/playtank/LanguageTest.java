package com.garvobex.tanks.playtank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

import example.assets.LanguagePackHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 2: the language chooser (id 24) and the language-pack download (id 23) from the host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
	// the chooser's flags and the download dialog's buttons (camera coordinates)
	static final float EN_X = 344, EN_Y = 172, RU_X = 344, RU_Y = 462, VI_X = 954, VI_Y = 462, HU_X = 954, HU_Y = 172,
			OK_X = 499, CANCEL_X = 799, DIALOG_Y = 476;

	@Before
	public void startHost() throws Exception {
		LanguagePackHost.start();
	}

	@After
	public void stopHost() {
		LanguagePackHost.stop();
	}

	@Test
	public void aPackThatIsNotCachedIsDownloadedAndChosen() {
		GameDriver game = new GameDriver().start();
		assertEquals("LanguageScene", game.sceneName());
		// Precondition: language 2 has nothing cached, so its flag offers the download instead of
		// switching at once.
		assertFalse(TankUtils.hasCachedFiles(2));
		game.tap(RU_X, RU_Y);
		assertEquals("LanguageDownloadDialog", game.sceneName());
		game.tap(OK_X, DIALOG_Y);
		// Up to 60 s for the download; once it ends, the dialog gives way to the chooser.
		assertTrue(game.runUntil(() -> game.sceneName().equals("LanguageScene"), 60));
		game.run(1);
		// A complete pack unpacks into 20 files in that folder.
		assertEquals(20, new File(Environment.getExternalStorageDirectory(), ".tank1990hd/ru").list().length);
		assertEquals(1, GameConfig.language); // a first run falls back to English until a language is chosen

		game.tap(RU_X, RU_Y); // cached now: chosen at once, the screen is built again with the pack's images
		assertEquals(2, GameConfig.language);
		assertEquals("LanguageScene", game.sceneName());
		game.tap(RU_X, RU_Y); // the language in use leads on to the main menu: the profile screen while there is no player
		assertEquals("UserNameMenuScene", game.sceneName());

		// The choice is stored, so a fresh start comes up in language 2.
		game.restart();
		assertEquals(2, GameConfig.language);
	}

	@Test
	public void aFailedDownloadSaysSoAndLeavesTheLanguage() {
		GameDriver game = new GameDriver().startWithPlayer("Ann");
		// From here on the host answers a download with a failure.
		LanguagePackHost.broken = true;
		game.tap(649, 322).tap(649, 490).tap(649, 638); // settings, the language flag
		assertEquals("LanguageScene", game.sceneName());
		game.tap(VI_X, VI_Y).tap(OK_X, DIALOG_Y);
		assertTrue(game.runUntil(() -> game.sceneName().equals("LanguageScene"), 60));
		game.run(1);
		assertEquals("Error", ShadowToast.getTextOfLatestToast());
		// A failed download leaves nothing cached for language 3 and keeps language 1.
		assertFalse(TankUtils.hasCachedFiles(3));
		assertEquals(1, GameConfig.language);

		game.tap(HU_X, HU_Y).tap(CANCEL_X, DIALOG_Y); // cancel goes back to the chooser
		assertEquals("LanguageScene", game.sceneName());
		// Cancel starts no download, so nothing is cached for language 4.
		assertFalse(TankUtils.hasCachedFiles(4));
	}

	@Test
	public void withoutANetworkNoDownloadStarts() {
		GameDriver game = new GameDriver().start();
		// With no active network the tap is refused with a toast, and no download dialog opens.
		shadowOf((ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		game.tap(HU_X, HU_Y);
		assertEquals("LanguageScene", game.sceneName());
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
	}
}
