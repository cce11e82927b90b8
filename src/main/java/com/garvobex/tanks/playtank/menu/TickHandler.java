/*
 * Timer callback driving a GameScene each tick: it updates the scene, counts down from 100 in mode
 * 2, and steps any pending transition.
 */
package com.garvobex.tanks.playtank.menu;

class TickHandler implements org.andengine.b.b.c.a
{
	final GameScene owner;
	int countdown;

	TickHandler(GameScene owner)
	{
		this.owner = owner;
		countdown = 100;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler)
	{
		owner.updateScene();
		
		if (owner.mode == 2)
		{
			countdown --;
			// Ticks that bring the counter to 99 through 1 call updateCountdown; from 0 on it
			// keeps falling without updates.
			if (countdown > 0)
				owner.updateCountdown();
		}
		
		if (owner.transitionTicks > 0)
		{
			owner.transitionTicks --;
			
			if (owner.mode == 1)
				owner.stepTransition();
			else
			{
				owner.stepMapTransition();
				
				if (owner.transitionTicks == 0)
					owner.finishMapTransition();
			}
		}
	}
}
