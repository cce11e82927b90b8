/*
 * Changes to action 20 from a button with no state check. A press calls b(1), and a release or a
 * drag out calls b(0). Only a release inside 0..c() by 0..d() plays the click sound, when sound is
 * on, and changes the scene.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.c.f.a_2;
import org.andengine.opengl.c.c.c;
import org.andengine.opengl.d.e;

class SettingsIconButton extends a_2 {
	final GameScene game;

	SettingsIconButton(GameScene game, float pX, float pY, c pTextureRegion, e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.game = game;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
			case MotionEvent.ACTION_DOWN:
				b(1);
				return true;
			case MotionEvent.ACTION_UP:
				b(0);
				if ((pTouchAreaLocalX >= 0.0f) && (pTouchAreaLocalX <= c()) && (pTouchAreaLocalY >= 0.0f) && (pTouchAreaLocalY <= d())) {
					if (GameConfig.soundAllEnabled) game.hud.clickSound.d();
					// prepareSceneChange comes before actionId is set to 20 and changeScene is
					// called, as in OpenSettingsButton.
					game.prepareSceneChange();
					game.actionId = 20;
					game.changeScene();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if ((pTouchAreaLocalX < 0.0f) || (pTouchAreaLocalX > c()) || (pTouchAreaLocalY < 0.0f) || (pTouchAreaLocalY > d())) {
					// User moved finger away, change menu image only
					b(0);
				}
		}
		return true;
	}
}
