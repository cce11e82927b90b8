/*
 * Fires on press and tracks the hold through game.fireHoldTimer, only while the state is Running.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class FireHoldButton extends org.andengine.c.f.e {
	final GameScene game;

	FireHoldButton(GameScene game, float pX, float pY, b pTextureRegion, e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.game = game;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (game.state != GameState.Running) return false;

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
				// f gets controlSize + 0.4 here and controlSize + 0.2 on release or drag out; a
				// controlSize of 1.0 gives 1.4, then 1.2.
				f(GameConfig.controlSize + 0.2f + 0.2f);
				if (GameConfig.vibrateEnabled) game.engine.b(50L);
				// fireHoldTimer is 0 from the press and -1 after a release or a slide off, so
				// leaving the button counts the same as lifting.
				game.fireHoldTimer = 0.0f;
				game.fire();
				break;
			case MotionEvent.ACTION_UP:
				f(GameConfig.controlSize + 0.2f);
				game.fireHoldTimer = -1.0f;
				break;
			case MotionEvent.ACTION_MOVE:
				if ((pTouchAreaLocalX < 0.0f) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0f) || (pTouchAreaLocalY > d())) {
					// User moved finger away
					f(GameConfig.controlSize + 0.2f);
					game.fireHoldTimer = -1.0f;
				}
				break;
		}
		return true;
	}
}
