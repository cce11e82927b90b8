/*
 * Search button on the map list screen: a release inside its bounds, unless holdTicks is at 3,
 * plays the click sound when enabled and calls MapEditorScene.applySearch.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class SearchButton extends org.andengine.c.f.e {
	final MapEditorScene screen;

	SearchButton(MapEditorScene screen, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVBO) {
		super(pX, pY, pTextureRegion, pVBO);
		this.screen = screen;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			// Press sets f(1.2F); the release resets f(1.0F) before the bounds check, and leaving
			// the bounds resets it as well.
			this.f(1.2F);
			break;
		case MotionEvent.ACTION_UP:
			this.f(1.0F);
			if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= this.c()
					&& pTouchAreaLocalY >= 0.0F
					&& pTouchAreaLocalY <= this.d()) {
				// holdTicks 3 is the count at which PageStateUpdater pages, so a tap during such a
				// hold is ignored.
				if (screen.holdTicks != 3) {
					if (GameConfig.soundAllEnabled) {
						screen.hud.clickSound.d();
					}
					screen.applySearch();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > this.c())
					|| (pTouchAreaLocalY < 0.0F)
					|| (pTouchAreaLocalY > this.d())) {
				this.f(1.0F);
			}
			break;
		}
		return true;
	}
}
