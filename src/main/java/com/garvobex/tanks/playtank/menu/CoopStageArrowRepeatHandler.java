/*
 * Drives press-and-hold on CoopSelectScene's stage arrows through the shared heldArrow and
 * heldTicks fields: 1 steps forward, 2 steps backward, 3 resets and 0 idles. While an arrow is
 * held, each call adds one to heldTicks until it reaches 3. From then on, each call moves the
 * stage one step with the same wraparound the arrow buttons use.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

class CoopStageArrowRepeatHandler
	implements org.andengine.b.b.c.a
{
	final CoopSelectScene owner;

	CoopStageArrowRepeatHandler(CoopSelectScene stagescene2)
	{
		owner = stagescene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		// Example: after a press, calls one to three raise heldTicks to 3, and the fourth call is
		// the first to step; heldTicks then stays 3 until the release sets heldArrow to 3.
		if (owner.heldArrow == 1)
		{
			// Auto-repeat forward once the button has been held long enough
			if (owner.heldTicks == 3)
			{
				if (owner.currentStage == owner.stageCount)
					owner.currentStage = 1;
				else
					owner.currentStage++;
				owner.stageLabel.a(owner.activity.getResources().getString(R.string.stt_stage) + "   " + owner.currentStage);
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.play();
				owner.refreshStage();
			} else
			{
				owner.heldTicks++;
			}
		} else
		if (owner.heldArrow == 2)
		{
			// Auto-repeat backward once the button has been held long enough
			if (owner.heldTicks == 3)
			{
				if (owner.currentStage == 1)
					owner.currentStage = owner.stageCount;
				else
					owner.currentStage--;
				owner.stageLabel.a(owner.activity.getResources().getString(R.string.stt_stage) + "   " + owner.currentStage);
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.play();
				owner.refreshStage();
			} else
			{
				owner.heldTicks++;
			}
		} else
		if (owner.heldArrow == 3)
		{
			// Resetting here rather than in the buttons lets the release still see heldTicks == 3
			// first.
			owner.heldArrow = 0;
			owner.heldTicks = 0;
		}
	}
}
