package com.garvobex.tanks.playtank.menu;

class ExitRunnable implements Runnable
{
	final GameScene owner;

	ExitRunnable(GameScene owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.activity.unloadScene();
		owner.activity.nextScene = 1;
		if (owner.activity.currentGame != null)
		{
			owner.activity.currentGame.release();
			owner.activity.currentGame = null;
		}
		owner.activity.loadScene();
	}
}
