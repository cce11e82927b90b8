/*
 * Picks Vietnamese (language 3) on the language screen. Pressing calls f(1.1f), and an up or a
 * move off the sprite restores f(1f). A release over the sprite continues to the game when
 * language 3 is active, switches and reloads when downloaded was true at construction, and
 * otherwise starts the download scene.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.R;

import org.andengine.c.f.a_2;

class VietnameseButton extends a_2 {
	final LanguageScene owner;
	private final boolean downloaded;

	VietnameseButton(final LanguageScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c pRegion, final org.andengine.opengl.d.e pVertexManager, boolean downloaded) {
		super(pX, pY, pRegion, pVertexManager);
		owner = scene;
		this.downloaded = downloaded;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			f(1.1f);
			break;
		case MotionEvent.ACTION_UP:
			f(1f);
			// check if the touch is within the sprite area
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() ||
					pTouchAreaLocalY < 0 || pTouchAreaLocalY > d() ) {
				break;
			}
			if (GameConfig.soundAllEnabled) owner.hud.clickSound.d();
			
			if (GameConfig.language == 3) {
				owner.transitionToGame();
			} else if (downloaded) {
				GameConfig.language = 3;
				owner.activity.saveSettings();
				owner.activity.reloadScreen();
			} else {
				// With no network, the early return skips the scene switch; the pressed look was
				// already undone above.
				if (!owner.activity.isNetworkAvailable()) {
					owner.activity.showToast(owner.activity.getResources().getString(R.string.share_no_internet));
					return true;
				}
				// The same download hand-off as the Russian and Hungarian buttons, differing only
				// in the language number written here.
				owner.activity.downloadLanguage = 3;
				owner.activity.downloadStartMode = 2;
				owner.activity.unloadScene();
				owner.activity.nextScene = 23;
				owner.activity.loadScene();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// if moving outside the sprite area revert to normal state
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() ||
					pTouchAreaLocalY < 0 || pTouchAreaLocalY > d() ) {
				f(1f);
			}
			break;
		}
		return true;
	}
}
