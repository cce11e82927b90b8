/*
 * Fires once per tap during a running battle. Touches are refused before clockSeconds reaches 3 or
 * outside the Running state.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.c.f.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

class ShootButton extends a_2 {
	final GameScene game;

	ShootButton(GameScene game, float pX, float pY, c pTextureRegion, e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.game = game;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (game.clockSeconds < 3) return false;
		if (game.state != GameState.Running) return false;

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
				f(0.4f);
				break;
			case MotionEvent.ACTION_UP:
				// fire() runs on release, not on press, and only if the finger is lifted inside
				// 0..c() by 0..d(); FireHoldButton fires on press instead.
				if ((pTouchAreaLocalX >= 0.0f) && (pTouchAreaLocalX <= c()) && (pTouchAreaLocalY >= 0.0f) && (pTouchAreaLocalY <= d())) {
					if (GameConfig.soundAllEnabled) game.hud.clickSound.d();
					game.fire();
				}
				f(0.5f);
				break;
			case MotionEvent.ACTION_MOVE:
				if ((pTouchAreaLocalX < 0.0f) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0f) || (pTouchAreaLocalY > d())) {
					// User moved finger away, change menu image only
					f(0.5f);
				}
				// Moves return true here, as do all other cases; false comes only from the two
				// checks at the top.
				return true;
		}
		return true;
	}
}
