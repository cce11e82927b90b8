/*
 * Pauses a running battle when its button is tapped. Touches are ignored in any other state, and
 * that is the only case where the handler returns false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class BattlePauseButton extends org.andengine.c.f.e {
	final GameScene game;

	BattlePauseButton(GameScene game, float pX, float pY, b pTextureRegion, e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.game = game;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (game.state != GameState.Running) return false;

		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
				f(1.2f);
				break;
			case MotionEvent.ACTION_UP:
				// togglePause(false, "") runs only for a release inside 0..c() by 0..d(). Every
				// release and any drag out call f(1.0f), pairing with the f(1.2f) on press.
				if ((pTouchAreaLocalX >= 0.0f) && (pTouchAreaLocalX <= c()) && (pTouchAreaLocalY >= 0.0f) && (pTouchAreaLocalY <= d())) {
					game.togglePause(false, "");
				}
				f(1.0f);
				break;
			case MotionEvent.ACTION_MOVE:
				if ((pTouchAreaLocalX < 0.0f) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0f) || (pTouchAreaLocalY > d())) {
					// User moved finger away, change menu image only
					f(1.0f);
				}
				return true;
		}
		return true;
	}
}
