package com.garvobex.tanks.playtank;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric (the Android host) and plays the steps given on the command line:
 * mvn -B -q test -Dtest=Launcher -Dplay.seconds=3 -Dplay.steps="649,322;back"
 * A step is a tap at camera coordinates "x,y", "back", "menu" or "wait:seconds". After the start and after each
 * step it prints the current scene's class and the texts that are visible.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void play() throws Exception {
		example.assets.LanguagePackHost.start();
		new webserver.GameWebServer().start();
		// Seconds to run after the start and again after every step; 2 when not given.
		float seconds = Float.parseFloat(System.getProperty("play.seconds", "2"));
		GameDriver game = new GameDriver().start().run(seconds);
		show(game, "start");
		// An empty or missing property gives one empty step, which is skipped.
		for (String step : System.getProperty("play.steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			} else if (step.equals("back")) {
				game.back();
			} else if (step.equals("menu")) {
				game.key(KeyEvent.KEYCODE_MENU);
			} else if (step.startsWith("wait:")) {
				// "wait:1.5" runs 1.5 s more, on top of the pause that follows every step.
				game.run(Float.parseFloat(step.substring(5)));
			} else {
				String[] xy = step.split(",");
				// A step that is not two numbers split by a comma throws and ends the run.
				game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			game.run(seconds);
			show(game, step);
		}
	}

	private static void show(GameDriver game, String step) {
		System.out.println("[" + step + "] scene: " + game.sceneName());
		for (String text : game.texts()) {
			// Newlines are shown as " / " so that each text stays on one line.
			System.out.println("    " + text.replace("\n", " / "));
		}
	}
}
