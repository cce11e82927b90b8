/*
 * Lobby start button that works in two stages once the owner's connection reports connected. If
 * playerCount is not 1, the first accepted release sets it to 1, sends "p2" and calls b(0). The
 * next accepted release then sets started, sends "start" and slides the start panel.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

/** The touch listener for the start button. **/
class LanStartButton extends a_2 {

	/** The scene that this item belongs to. **/
	final LobbyScene owner;
	
	/** Subclass the superclass and attach a reference back to the scene. **/
	LanStartButton(LobbyScene thisScene, float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		owner = thisScene;
	}	
		
	
	@Override
	public boolean a(org.andengine.input.a.a_2 event, float X, float Y) {
		switch (event.e()) {
		case MotionEvent.ACTION_DOWN:
			f(1.05f);
			break;
		case MotionEvent.ACTION_UP:
			f(1.0f);
			// While not connected, a release does nothing here; f(1.0f) has already run above.
			if (X >= 0 && X <= c() && Y >= 0 && Y <= d() && owner.activity.connection.isConnected()) {
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.d();
				// The else branch sets playerCount to 1, so the next accepted release takes this
				// branch.
				if (owner.playerCount == 1) {
					owner.started = true;
					owner.activity.connection.send("start");
					owner.slideStartPanel();
				} else {
					owner.playerCount = 1;
					owner.activity.connection.send("p2");
					b(0);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (X < 0 || X > c() || Y < 0 || Y > d())
				f(1.0f);
			break;
		}
		return true;
	}
}
