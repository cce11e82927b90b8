/*
 * Handles touches on a skill slot's sprite and routes them to its SkillSlot. Nothing happens
 * unless the slot is both active and enabled, and the method returns true in every case. A press
 * calls refreshText. A release inside the bounds spends a use when count is above zero and no
 * cooldown runs, and plays the error sound otherwise.
 */
package com.garvobex.tanks.playtank.hud;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class SkillSlotSprite extends org.andengine.c.f.e {
	final SkillSlot owner;
	SkillSlotSprite(SkillSlot owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
	}
	@Override
	public boolean a(a_2 event,
			float localX, float localY) {
		if (owner.active && owner.enabled) {
			switch(event.e()) {
			case MotionEvent.ACTION_DOWN: { // down
				owner.refreshText();
				this.f(0.5f);
				break;
			}
			case MotionEvent.ACTION_UP: { // up
				// A release outside 0..c() by 0..d() does nothing except the f(0.6f) after the
				// branch.
				if (localX < 0 || localX > c()
						|| localY < 0 || localY > d()) {
					
				} else {
					// consume lowers count and starts the cooldown before refreshText passes the
					// new count. useSkill is called last, so it receives the already updated slot.
					if (owner.count > 0 && !owner.isCoolingDown()) {
						switch (owner.slotIndex) {
						case 4: if (GameConfig.soundAllEnabled ) owner.owner.hud.buzzEnemySound.d();break;
						case 5: if (GameConfig.soundAllEnabled ) owner.owner.hud.shovelSound.d();break;
						case 2: if (GameConfig.soundAllEnabled ) owner.owner.hud.clickSound.d();break;
						case 3: if (GameConfig.soundAllEnabled ) owner.owner.hud.clockSound.d();break;
						default: break;
						}
						if (GameConfig.soundAllEnabled ) owner.owner.hud.clickSound.d();
						++owner.uses;
						owner.consume();
						owner.refreshText();
						owner.owner.useSkill(owner);
					} else {
						if (GameConfig.soundAllEnabled ) {owner.owner.hud.clickErrorSound.d();}
					}
				}
				this.f(0.6f);
				break;
			}
			case MotionEvent.ACTION_MOVE: { // move
				if (localX < 0 || localX > c()
						|| localY < 0 || localY > d()) {
					this.f(0.6f);
				}
				break;
			}
			default:
				break;
			}
		}
		return true;
	}

}
