/*
 * Previous-page arrow for the online map list: a press sets navState 2 so PageStateUpdater can
 * page back while held, and a release inside its bounds before holdTicks reaches 3 steps
 * onlinePageIndex back by 2 and redraws.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class PrevPageButton extends org.andengine.c.f.e {
	final MapEditorScene screen;

	PrevPageButton(MapEditorScene screen, float pX, float pY,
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
			this.f(0.9F);
			screen.navState = 2;
			break;
		case MotionEvent.ACTION_UP:
			this.f(0.7F);
			if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= this.c()
					&& pTouchAreaLocalY >= 0.0F
					&& pTouchAreaLocalY <= this.d()) {
				if (screen.holdTicks != 3) {
					if (GameConfig.soundAllEnabled) {
						screen.hud.clickSound.d();
					}
					// From index 0 or 1 there is no earlier page, and items are then shown only if
					// currentMapItem is null.
					if (screen.onlinePageIndex - 2 >= 0) {
						screen.onlinePageIndex -= 2;
						screen.removeOnlineMapItems();
						// If showing the items throws, the scene falls back through onBack.
						try {
							screen.showOnlineMapItems();
						} catch (Exception localException) {
							screen.onBack();
						}
					} else if (screen.currentMapItem == null) {
						try {
							screen.showOnlineMapItems();
						} catch (Exception localException) {
							screen.onBack();
						}
					}
				}
			}
			// Every release sets navState 3, so the next tick hides the message and shows items
			// when currentMapItem is null.
			screen.navState = 3;
			break;
		case MotionEvent.ACTION_MOVE:
			if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > this.c())
					|| (pTouchAreaLocalY < 0.0F)
					|| (pTouchAreaLocalY > this.d())) {
				this.f(0.7F);
				screen.navState = 3;
			}
			break;
		}
		return true;
	}
}
