/*
 * Runnable that sets the GameScene's leaving flag, then unloads the scene, sets nextScene to 10
 * and loads again.
 */
package com.garvobex.tanks.playtank.menu;

class LeaveToModeMenuRunnable implements Runnable
{
	final GameScene owner;

	LeaveToModeMenuRunnable(GameScene owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.leaving = true;
		
		owner.activity.unloadScene();
		owner.activity.nextScene = 10;
		owner.activity.loadScene();
	}
}
