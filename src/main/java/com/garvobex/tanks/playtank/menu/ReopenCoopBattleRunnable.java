package com.garvobex.tanks.playtank.menu;

/**
 * Runnable that sets the GameScene's leaving flag, then unloads the scene, sets nextScene to 12
 * and loads again.
 */
class ReopenCoopBattleRunnable implements Runnable
{
	final GameScene owner;

	ReopenCoopBattleRunnable(GameScene owner)
	{
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.leaving = true;
		
		owner.activity.unloadScene();
		owner.activity.nextScene = 12;
		owner.activity.loadScene();
	}
}
