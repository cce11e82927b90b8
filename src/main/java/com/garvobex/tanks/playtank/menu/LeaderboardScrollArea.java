/*
 * Scrolls the leaderboard card area vertically while the finger stays inside a fixed window. While
 * owner.scrollLocked is set, it does nothing and returns false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class LeaderboardScrollArea extends org.andengine.c.c.b {
	final LeaderboardScene owner;
	float lastTouchY;
	
	LeaderboardScrollArea(final LeaderboardScene scene, final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexManager) {
		super(pX, pY, pWidth, pHeight, pVertexManager);
		owner = scene;
		lastTouchY = 0;
	}
	
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (owner.scrollLocked) return false;
		
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			if (pSceneTouchEvent.b() >= 344 && pSceneTouchEvent.b() <= 954 &&
					pSceneTouchEvent.c() >= 110 && pSceneTouchEvent.c() <= 728) {
				// first touch
				if (GameConfig.soundAllEnabled) owner.hud.clickSound.d();
				lastTouchY = pSceneTouchEvent.c();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pSceneTouchEvent.b() >= 344 && pSceneTouchEvent.b() <= 954 &&
					pSceneTouchEvent.c() >= 110 && pSceneTouchEvent.c() <= 728) {
				// moving
				float newY = m() + (pSceneTouchEvent.c() - lastTouchY);
				float maxY = 100;
				// Example: 10 records give 10*121 + 50 - 638 = 622, so minY is -522. With 3
				// records minY is 325, above maxY 100, so no step passes and the list cannot
				// scroll.
				float minY = 100 - (owner.records.size() * 121 + 50 - 638);
				if (newY <= maxY && newY >= minY) {
					// scroll up/down
					c(newY);
				}
				// Updated even when a step is rejected, so an out-of-range drag is dropped, not
				// saved up.
				lastTouchY = pSceneTouchEvent.c();
			}
			break;
		}
		return true;
	}
}
