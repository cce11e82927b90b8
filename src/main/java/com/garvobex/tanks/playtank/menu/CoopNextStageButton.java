/*
 * Touch handler for the next arrow on the stage-selection screen. ACTION_DOWN sets heldArrow to 1
 * so the repeat timer starts counting. ACTION_UP inside the bounds advances currentStage once,
 * then sets heldArrow to 3 so the timer clears the hold. Sliding outside the bounds also sets
 * heldArrow to 3, cancelling the hold without a step.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CoopNextStageButton extends org.andengine.c.f.e {
	final CoopSelectScene owner;

	CoopNextStageButton(CoopSelectScene owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			this.f(1.3f);
			this.owner.heldArrow = 1;
			break;
		case MotionEvent.ACTION_UP:
			if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.c() &&
			pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.d()) {
				// heldTicks at 3 means the repeat timer already stepped the stage during this
				// hold, so the tap step is skipped to avoid one extra advance.
				if (this.owner.heldTicks != 3) {
					if (GameConfig.soundAllEnabled) {
						this.owner.hud.clickSound.d();
					}
					// Wraps forward, e.g. with stageCount 20, stage 20 becomes 1; any other stage
					// goes up by one.
					if (this.owner.currentStage == this.owner.stageCount) {
						this.owner.currentStage = 1;
					} else {
						this.owner.currentStage++;
					}
					this.owner.stageLabel.a(this.owner.activity.getResources().getString(R.string.stt_stage) + 
							"   " + this.owner.currentStage);
					this.owner.refreshStage();
				}
			}
			this.f(1);
			this.owner.heldArrow = 3;
			break;
		case MotionEvent.ACTION_MOVE: // touch move
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > this.c() 
					|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > this.d()) {
				this.f(1);
				this.owner.heldArrow = 3;
			}
			break;
		}
		// Every event is reported as handled, including moves and releases outside the bounds.
		return true;
	}
}
