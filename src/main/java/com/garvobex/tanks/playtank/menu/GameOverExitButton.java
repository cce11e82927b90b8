/*
 * A game-over button that calls b(1) on press and b(0) on release or when the finger moves outside
 * its bounds. A release inside the bounds plays the click sound and switches the activity to scene
 * 7.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import org.andengine.c.f.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

class GameOverExitButton extends a_2 {

	final SinglePlayerBattleScene game;

	GameOverExitButton(SinglePlayerBattleScene game, float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.game = game;
	}
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float X, float Y) {
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			this.b(1);
			break;
		case MotionEvent.ACTION_UP:
			this.b(0);
			// Only a release whose X is within 0..c() and Y within 0..d() leaves the scene.
			if (X >= 0 && X <= this.c() && Y >= 0 && Y <= this.d()) {
				if(GameConfig.soundAllEnabled) game.hud.clickSound.d();
				// nextScene is assigned between unloadScene and loadScene, so the value 7 is
				// already in place when loadScene runs.
				game.activity.unloadScene();
				game.activity.nextScene = 7;
				game.activity.loadScene();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(X<0 || X>this.c() || Y<0 || Y>this.d()){
				this.b(0);
			}
			break;
		default:
			break;
		}
		return true;
	}

}
