/*
 * Water tool button: on a release inside its bounds it plays the click sound when enabled and
 * passes itself to MapEditorScene.selectToolButton.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class WaterToolButton extends a_2 {
	final MapEditorScene screen;

	WaterToolButton(MapEditorScene screen, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVBO) {
		super(pX, pY, pTextureRegion, pVBO);
		this.screen = screen;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			// Press sets f(1.4F); it is reset to f(1.3F) on release and whenever the finger moves
			// out of bounds.
			this.f(1.4F);
			break;
		case MotionEvent.ACTION_UP:
			// An inclusive bounds test, from 0 to c() and 0 to d(), decides whether the release
			// selects; a release outside still resets f(1.3F).
			if (pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= this.c()
					&& pTouchAreaLocalY >= 0.0F
					&& pTouchAreaLocalY <= this.d()) {
				if (GameConfig.soundAllEnabled) {
					screen.hud.clickSound.d();
				}
				screen.selectToolButton(this);
			}
			this.f(1.3F);
			break;
		case MotionEvent.ACTION_MOVE:
			if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > this.c())
					|| (pTouchAreaLocalY < 0.0F)
					|| (pTouchAreaLocalY > this.d())) {
				this.f(1.3F);
			}
			break;
		}
		return true;
	}
}
