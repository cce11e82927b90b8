/*
 * Leaves a paused battle for action 22 as soon as its button is pressed. Touches in any other
 * state are refused with false.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.input.a.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.e;

class PauseRetryButton extends org.andengine.c.f.e {
	final GameScene game;

	PauseRetryButton(GameScene game, float pX, float pY, b pTextureRegion, e vbo) {
		super(pX, pY, pTextureRegion, vbo);
		this.game = game;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (game.state != GameState.Paused) return false;
		// React on touch down only
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			if (GameConfig.soundAllEnabled) game.hud.clickSound.d();
			// The pause menu is hidden and the state set to Running before prepareSceneChange, so
			// the scene change starts from a Running game.
			game.hidePauseMenu();
			game.state = GameState.Running;
			game.prepareSceneChange();
			game.actionId = 22;
			game.changeScene();
		}
		return true;
	}
}
