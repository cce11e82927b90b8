/*
 * Timer callback for the map-selection arrows, registered with 0.15f by createMapScene on the
 * browsing side only. While heldArrow is 1 (next) or 2 (previous), heldTicks counts up to 3. From
 * then on, each tick steps currentStage with wraparound, relabels, plays the click if sound is on,
 * and calls refreshStage, which also sends the state to the peer. heldArrow 3 means the arrow was
 * released and resets both counters.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class CoopMapArrowRepeatHandler implements org.andengine.b.b.c.a {
	final CoopSelectScene owner;

	CoopMapArrowRepeatHandler(final CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {

		if (this.owner.heldArrow == 1) {
			// heldTicks stays at 3 once reached, so stepping starts on the fourth tick and repeats
			// every tick; an arrow's ACTION_UP reads this 3 to skip its own single step.
			if (this.owner.heldTicks == 3) {
				if (this.owner.currentStage == this.owner.stageCount)
					this.owner.currentStage = 1;
				else
					this.owner.currentStage++;
				this.owner.stageLabel
						.a(this.owner.activity.getResources().getString(R.string.mymap) + "   " + this.owner.currentStage);
				if (GameConfig.soundAllEnabled) {
					this.owner.hud.clickSound.d();
				}
				this.owner.refreshStage();
			} else {
				this.owner.heldTicks++;
			}
		} else if (this.owner.heldArrow == 2) {
			if (this.owner.heldTicks == 3) {
				if (this.owner.currentStage == 1)
					this.owner.currentStage = this.owner.stageCount;
				else
					this.owner.currentStage--;
				this.owner.stageLabel
						.a(this.owner.activity.getResources().getString(R.string.mymap) + "   " + this.owner.currentStage);
				if (GameConfig.soundAllEnabled) {
					this.owner.hud.clickSound.d();
				}
				this.owner.refreshStage();
			} else {
				this.owner.heldTicks++;
			}
		} else if (this.owner.heldArrow == 3) {
			// Reset comes one tick after release, so the ACTION_UP handler still saw heldTicks at
			// 3 when it decided whether to step.
			this.owner.heldArrow = 0;
			this.owner.heldTicks = 0;
		}

	}
}
