/*
 * Handles touches for a ScoreScene button. A down calls f(1.2f) and h(1.0f); an up, or a move
 * outside the bounds, calls f(1.0f) and h(0.3f). Only an up inside the bounds acts: it plays the
 * HUD click sound when sound is on, then either changes scene or shows the no-internet toast.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class LeaderboardButton extends org.andengine.c.f.e {
	final ScoreScene scene;

	LeaderboardButton(ScoreScene scene, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pRectangleVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pRectangleVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			f(1.2f);
			h(1.0f);
			break;
			
		case MotionEvent.ACTION_UP:
			f(1.0f);
			h(0.3f);
			
			// Both bounds are inclusive, so a release at exactly x == c() or y == d() still counts
			// as a tap.
			if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= c()
					&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= d()) {

				if (GameConfig.soundAllEnabled) {
					scene.hud.clickSound.d();
				}

				// open the share scene only when a connection is available
				if (scene.activity.isNetworkAvailable()) {
					scene.activity.unloadScene();
					scene.activity.nextScene = 19;
					scene.activity.loadScene();
				} else {
					scene.activity.showToast(scene.activity.getResources().getString(
							R.string.share_no_internet));
				}
			}
			break;
			
		// Dragging back inside after leaving does not call f(1.2f) again; only a new down does.
		case MotionEvent.ACTION_MOVE:
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c()
					|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > d()) {
				f(1.0f);
				h(0.3f);
			}
			break;
		}
		// Every action reports true, including any action outside the three cases above.
		return true;
	}
}
