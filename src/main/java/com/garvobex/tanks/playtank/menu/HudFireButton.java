package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;
import org.andengine.input.a.a_2;

import com.garvobex.tanks.playtank.battle.GameConfig;

// fire button:
class HudFireButton extends org.andengine.c.f.e {

	final SinglePlayerBattleScene game;

	HudFireButton(SinglePlayerBattleScene game, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.game = game;
	}
	@Override
	public boolean a(a_2 event, float X, float Y) {
		// Touches are refused while state is not Running, so fireCooldown and playerFire are
		// untouched then.
		if(game.state!=GameState.Running)
			return false;
		switch(event.e()){
			// Pressed f is controlSize+0.4 and released is controlSize+0.2. For example,
			// controlSize 1.0 gives 1.4 and 1.2.
			case MotionEvent.ACTION_DOWN:
				// Button down visual, enlarge image.
				this.f(GameConfig.controlSize+0.2f+0.2f);
				// Virbrate on button down.
				if(GameConfig.vibrateEnabled) game.engine.b(50L);
				// Indicate that the fire button is
				// pressed down and ready to shoot fast:
				game.fireCooldown=0;
				// One shot fires at once on press. fireCooldown goes to 0 just before it, and to
				// -1 on release or drag-out.
				game.playerFire();
				break;
			case MotionEvent.ACTION_UP:
				// Button up visual.
				this.f(GameConfig.controlSize+0.2f);
				// Player has let go of the fire button.
				// No more shooting:
				game.fireCooldown=-1;
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging off the button counts as a release even though no ACTION_UP has
				// arrived.
				if(X<0 || X>this.c() || Y<0 || Y>this.d()){
					// User moved finger outside the button.
					// Button up visual.
					this.f(GameConfig.controlSize+0.2f);
					// No more shooting:
					game.fireCooldown=-1;
				}
				break;
			default:
				break;
		}
		return true;
	}

}
