/*
 * Cancel button for a MapEditorScene dialog: a release inside its bounds plays the click sound
 * when enabled and closes the dialog, then either reactivates the scene or, for actions 3 and 5,
 * rebuilds it with initScene.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class DialogNoButton extends a_2 {
	final MapEditorScene screen;
	private final int action;

	DialogNoButton(MapEditorScene screen, float pX,
			float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVBO, int pAction) {
		super(pX, pY, pTextureRegion, pVBO);
		this.screen = screen;
		this.action = pAction;
	}

	@Override
	public boolean a(
			org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			// b(1) on press is undone by b(0) on every release and whenever the finger moves
			// outside the bounds.
			this.b(1);
			break;
		case MotionEvent.ACTION_UP:
			this.b(0);
			if (pTouchAreaLocalX >= 0.0F
					&& pTouchAreaLocalX <= this.c()
					&& pTouchAreaLocalY >= 0.0F
					&& pTouchAreaLocalY <= this.d()) {
				if (GameConfig.soundAllEnabled) {
					screen.hud.clickSound.d();
				}
				// Actions 3 and 5 return straight after initScene; every other action value
				// reactivates the scene with setActive(true).
				if ((this.action != 3)
						&& (this.action != 5)) {
					screen.closeDialog();
					screen.setActive(true);
				} else {
					screen.closeDialog();
					screen.initScene();
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if ((pTouchAreaLocalX < 0.0F) || (pTouchAreaLocalX > this.c())
					|| (pTouchAreaLocalY < 0.0F)
					|| (pTouchAreaLocalY > this.d())) {
				this.b(0);
			}
			break;
		}
		return true;
	}
}
