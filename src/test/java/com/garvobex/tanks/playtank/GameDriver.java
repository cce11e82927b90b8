package com.garvobex.tanks.playtank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.PlayerProfile;
import com.garvobex.tanks.playtank.battle.UserStats;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.menu.StringCipher;

import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives TankSingleActivity as a player would: start, let the engine run, tap, press keys, read the screen. */
public class GameDriver {
	public ActivityController<TankSingleActivity> controller;
	public TankSingleActivity activity;

	/** Starts as a returning player: the language is chosen and the profile exists, so the main menu comes first. */
	public GameDriver startWithPlayer(String name) {
		// Cleared first, so no earlier test's statics end up in what is saved.
		freshProcess();
		GameConfig.language = 1;
		GameConfig.playerName = name;
		// Profiles are keyed by the upper-cased name.
		GameConfig.profiles.put(name.toUpperCase(), new PlayerProfile(name, null, 1, 1, 1, -1));
		GameConfig.profiles.get(name.toUpperCase()).setStats(new UserStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
		// Each value is encrypted under the name plus its own key: 100 coins and no items.
		GameConfig.profiles.get(name.toUpperCase()).inventory = new ItemInventory(StringCipher.encryptInt(name + "coin", 100),
				StringCipher.encryptInt(name + "itemLife", 0), StringCipher.encryptInt(name + "itemTank", 0),
				StringCipher.encryptInt(name + "itemGrenade", 0), StringCipher.encryptInt(name + "itemShovel", 0),
				StringCipher.encryptInt(name + "itemHelmet", 0), StringCipher.encryptInt(name + "itemClock", 0));
		// the game's own storage keeps them, as if an earlier run had saved them
		TankSingleActivity store = Robolectric.buildActivity(TankSingleActivity.class).get();
		store.saveSettings();
		store.saveData();
		return start();
	}

	/** Builds the activity and runs it until the loading screen has handed over to the first scene. */
	public GameDriver start() {
		// Clears the statics again, so the game sees only what was saved.
		freshProcess();
		controller = Robolectric.buildActivity(TankSingleActivity.class).setup();
		activity = controller.get();
		// Loading runs on real threads, so up to two real minutes are allowed while engine time
		// moves in 0.1 s steps.
		long end = System.currentTimeMillis() + 120000;
		while (activity.currentScene == null && System.currentTimeMillis() < end) {
			run(0.1f);
			sleep(20);
		}
		run(1);
		return this;
	}

	/** Rebuilds the activity from scratch, as after the app was closed, and starts it again. */
	public GameDriver restart() {
		controller.pause().stop().destroy();
		return start();
	}

	/** The game's static state as a new process has it, so that only what the game stored carries over. */
	private static void freshProcess() {
		GameConfig.resetDefaults();
		GameConfig.clearAll();
		GameConfig.snowEnabled = false;
		GameConfig.language = 0;
		GameConfig.adsType = 0;
		GameConfig.msgSaveEnabled = false;
		GameConfig.msgSaveFull = false;
		GameConfig.serverInfo = null;
	}

	/** Advances the engine by the given game seconds (16 ms ticks on the main looper). */
	public GameDriver run(float seconds) {
		// Rounds to the nearest 16 ms tick, with at least one. For example, 0.05 s gives 3 ticks,
		// 0.5 s gives 31 and 2 s gives 125.
		for (int i = 0; i < Math.max(1, Math.round(seconds * 1000 / 16)); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		return this;
	}

	/** Runs until the condition holds (background tasks run on real threads), at most the given real seconds. */
	public boolean runUntil(java.util.function.BooleanSupplier condition, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		// The condition is checked before each step, so one that already holds costs no engine
		// time.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// Each round runs 3 engine ticks and sleeps 10 real milliseconds for background
			// threads.
			run(0.05f);
			sleep(10);
		}
		return true;
	}

	/** A finger down and up at camera coordinates (1298x738). */
	public GameDriver tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Down and up land in different engine ticks.
		run(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		return run(0.5f);
	}

	public void touch(int action, float x, float y) {
		// straight to the engine's view: the window's decor also holds a title bar above it
		android.view.View view = activity.frame.getChildAt(0);
		// Camera coordinates are scaled to the view's pixels, and before layout (size 0) they pass
		// through unscaled. For example, x 649 on a 2596-pixel-wide view becomes 1298.
		float vx = view.getWidth() > 0 ? x * view.getWidth() / 1298f : x;
		float vy = view.getHeight() > 0 ? y * view.getHeight() / 738f : y;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public GameDriver key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return run(0.5f);
	}

	public GameDriver back() {
		return key(KeyEvent.KEYCODE_BACK);
	}

	public String sceneName() {
		// "(none)" before the first scene, so scene-name comparisons never meet null.
		return activity.currentScene == null ? "(none)" : activity.currentScene.getClass().getSimpleName();
	}

	/** The strings of the texts that are shown: visible, with every parent visible. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		for (org.andengine.c.a_2 e : shown()) {
			if (e instanceof org.andengine.c.g.b_2) {
				out.add(((org.andengine.c.g.b_2) e).L());
			}
		}
		return out;
	}

	/** Where the picture on top at camera (x, y) starts in its atlas (the x it was cut at), or -1 where no sprite shows. */
	public float pictureAt(float x, float y) {
		float found = -1;
		for (org.andengine.c.a_2 e : shown()) {
			// Later entities draw over earlier ones, so the last hit in drawing order is the one
			// on top.
			if (e instanceof org.andengine.c.f.e && e.contains(x, y)) {
				found = ((org.andengine.c.f.e) e).getTextureRegion().getTextureX();
			}
		}
		return found;
	}

	/** The entities that are shown (visible, with every parent visible), in drawing order. */
	private List<org.andengine.c.a_2> shown() {
		List<org.andengine.c.a_2> out = new ArrayList<>();
		collect(activity.scene, out);
		return out;
	}

	private static void collect(c_2 entity, List<org.andengine.c.a_2> out) {
		// Returning here leaves the entity's whole subtree out, so a child is listed only if every
		// parent passes.
		if (!(entity instanceof org.andengine.c.a_2) || !entity.g()) {
			return;
		}
		org.andengine.c.a_2 e = (org.andengine.c.a_2) entity;
		out.add(e);
		for (int i = 0; i < e.getChildCount(); i++) {
			collect(e.a(i), out);
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
