/*
 * Left arrow in CoopSelectScene. Pressing sets heldArrow to 2 for auto-repeat. A short tap moves
 * currentStage back by one, wrapping from 1 to stageCount, then updates the label and calls
 * refreshStage.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.R;
import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.input.a.a_2;

class CoopPrevMapButton extends org.andengine.c.f.e
{
	final CoopSelectScene owner;


	CoopPrevMapButton(CoopSelectScene scene, float f, float f1, org.andengine.opengl.c.c.b itextureregion, org.andengine.opengl.d.e vertexbufferobjectmanager)
	{
		super(f, f1, itextureregion, vertexbufferobjectmanager);
		owner = scene;
	}

	@Override
	public boolean a(a_2 motionevent, float f, float f1)
	{
		switch (motionevent.e())
		{
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			f(1.3F);
			owner.heldArrow = 2;
			break;

		case MotionEvent.ACTION_UP:
			// A release after auto-repeat has started (heldTicks 3) does not step again.
			if (f >= 0.0F && f <= c() && f1 >= 0.0F && f1 <= d() && owner.heldTicks != 3)
			{
				if (GameConfig.soundAllEnabled)
					owner.hud.clickSound.play();
				// Example: with stageCount 5, stage 1 becomes 5 and stage 3 becomes 2.
				if (owner.currentStage == 1)
					owner.currentStage = owner.stageCount;
				else
					owner.currentStage--;
				owner.stageLabel.a(owner.activity.getResources().getString(R.string.mymap) + "   " + owner.currentStage);
				owner.refreshStage();
			}
			f(1.0F);
			owner.heldArrow = 3;
			break;

		case MotionEvent.ACTION_MOVE:
			if (f < 0.0F || f > c() || f1 < 0.0F || f1 > d())
			{
				f(1.0F);
				owner.heldArrow = 3;
			}
			break;
		}
		return true;
	}
}
