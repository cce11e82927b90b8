/*
 * HUD button that ignores events, returning false, unless the game is Running and elapsedTime is
 * at least 3. A release inside its bounds plays the click sound, sets screenshotReady, passes
 * false to screenshotButton.a and calls takeScreenshot(6).
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import org.andengine.input.a.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

// screenshot button:
class ScreenshotButton extends org.andengine.c.f.e {

	final SinglePlayerBattleScene game;
	
	ScreenshotButton(SinglePlayerBattleScene game, float x, float y, org.andengine.opengl.c.c.b tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
		this.game=game;
	}
	@Override
	public boolean a(a_2 event, float X, float Y) {
		// Sanity check.
		if(game.state!=GameState.Running || game.elapsedTime<3)
			return false;
		
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			// Button down visual.
			this.f(1.2f);
			break;
		case MotionEvent.ACTION_UP:
			// buzzEnemySound and f(1) below run on every release, so a release inside the bounds
			// plays both the click and buzz sounds.
			if(X >= 0 && X <= this.c() && Y >= 0 && Y <= this.d()){
				// Take a screenshot:
				if(GameConfig.soundAllEnabled) game.hud.clickSound.d();
				game.screenshotReady=true;
				game.screenshotButton.a(false);
				game.activity.takeScreenshot(6);
			}
			// Play the sound on button up.
			if(GameConfig.soundAllEnabled) game.hud.buzzEnemySound.d();
			// Button up visual.
			this.f(1);
			break;
		case MotionEvent.ACTION_MOVE:
			if(X<0 || X>this.c() || Y<0 || Y>this.d()){
				// Button up visual.
				this.f(1);
			}
			break;
		default:
			break;
		}
		return true;
	}

}
