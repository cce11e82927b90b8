/*
 * Settings-screen button that, on each touch-down, plays the owner's click sound if all sound is
 * enabled, flips the global snow flag, asks the activity to update snow, then updates itself from
 * the new flag.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class StyleSnowButton extends a_2 {
	final SettingsScreen owner;

	StyleSnowButton(SettingsScreen settingsScreen, float x, float y,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e vbom) {

		super(x, y, pTiledTextureRegion, vbom);

		owner = settingsScreen;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float x, float y) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			if (GameConfig.soundAllEnabled)
				owner.hud.clickSound.d();
			GameConfig.snowEnabled = !GameConfig.snowEnabled;
			owner.activity.updateSnow();
			// Runs after the toggle, so 0 is passed when snow is now on and 1 when it is off.
			if (GameConfig.snowEnabled)
				b(0);
			else
				b(1);
			break;
		default:
			break;
		}
		// Returns true for every action, including ones that do nothing.
		return true;
	}
}
