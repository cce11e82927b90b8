/*
 * Pause button for the battle HUD that passes f(1.2f) on press and f(1) on release or on leaving
 * its bounds. A release inside the bounds calls togglePause(false, "").
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import org.andengine.input.a.a_2;

/**
 * PAUSE BUTTON
 */
class HudPauseButton extends org.andengine.c.f.e {

		final SinglePlayerBattleScene game; 
		
		HudPauseButton(SinglePlayerBattleScene game, float x, float y,org.andengine.opengl.c.c.b tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
			super(x, y, tiledTextureRegion, vertexBufferObjectManager);
			this.game=game;
		}
		
		@Override
		public boolean a(a_2 event, float X, float Y) {
			// Returns false whenever the game is not Running, so no event is claimed and no pause
			// toggle can happen in that state.
			if(game.state!=GameState.Running)
				return false;
			switch(event.e()){
			case MotionEvent.ACTION_DOWN:
				// Button down visual.
				this.f(1.2f);
				break;
			// togglePause runs only when the release falls within 0..c() by 0..d(); f(1) runs on
			// every release, whether inside or outside.
			case MotionEvent.ACTION_UP:
				// Toggle pause mode.
				if(X>=0 && X<=this.c()&&Y>=0 && Y<=this.d())
					game.togglePause(false, "");
				// Button up visual.
				this.f(1);
				break;
			case MotionEvent.ACTION_MOVE:
				if(X<0 || X>this.c() || Y<0 || Y>this.d()){
					this.f(1);
				}
				break;
			default:
				break;
			}
			return true;
		}

	}
