/*
 * Confirm button for a MapEditorScene dialog: a release inside its bounds plays the click sound
 * when enabled, then runs the step picked by its action code, passing arg to the steps that take
 * one.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class DialogYesButton extends a_2 {
	final MapEditorScene screen;
	private final int action;
	/**
	 * Read only for actions 3 and 5, as the argument to deleteMap and submitEntry.
	 */
	private final int arg;

	DialogYesButton(MapEditorScene screen, float pX,
			float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVBO, int pAction, int pArg) {
		super(pX, pY, pTextureRegion, pVBO);
		this.screen = screen;
		this.action = pAction;
		this.arg = pArg;
	}

	@Override
	public boolean a(
			org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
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
				// Only actions 4 and 1 close the dialog and call setActive(true) here; 3 and 5
				// leave the dialog open in this method, and an unlisted action does nothing after
				// the sound.
				if (this.action == 0) {
					screen.activity.unloadScene();
					screen.clearScene();
					screen.activity.nextScene = 1;
					screen.activity.loadScene();
				} else if (this.action == 4) {
					screen.saveMap();
					screen.closeDialog();
					screen.setActive(true);
				} else if (this.action == 1) {
					screen.resetMap();
					screen.closeDialog();
					screen.setActive(true);
				} else if (this.action == 3) {
					screen.deleteMap(this.arg);
				} else if (this.action == 5) {
					screen.submitEntry(this.arg);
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
