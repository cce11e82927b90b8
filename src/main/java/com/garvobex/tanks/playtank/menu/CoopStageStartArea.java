/*
 * Full-screen touch area of the mode 1 screen, registered for input only on the browsing side. A
 * press inside its bounds on an unlocked stage sends "S" plus GameConfig.levelGame to the peer.
 * The battle itself starts later, when handleConfirm sees the peer's OK. A press on a locked stage
 * only plays the error sound when sound is on.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CoopStageStartArea extends org.andengine.c.c.b {
	final CoopSelectScene owner;

	CoopStageStartArea(final CoopSelectScene owner, float pX, float pY,
			float pWidth, float pHeight,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN: // start game
			if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
			pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
				// For example, stage 5 with unlockedStage 4 fails this check and plays the error
				// sound instead of sending.
				if (this.owner.currentStage <= this.owner.unlockedStage &&
				this.owner.playerCount == 1) {
					this.owner.activity.connection
							.send("S\n" + GameConfig.levelGame);
				} else {
					if (GameConfig.soundAllEnabled) {
						this.owner.hud.clickErrorSound.d();
					}
				}
			}
			break;
		}
		return true;
	}
}
