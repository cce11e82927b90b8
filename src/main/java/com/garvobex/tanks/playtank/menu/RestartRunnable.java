package com.garvobex.tanks.playtank.menu;

class RestartRunnable implements Runnable
{
	final GameScene owner;

	RestartRunnable(GameScene owner)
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
