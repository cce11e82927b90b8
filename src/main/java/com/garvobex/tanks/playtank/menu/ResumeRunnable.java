package com.garvobex.tanks.playtank.menu;

class ResumeRunnable implements Runnable
{
	final GameScene owner;

	ResumeRunnable(GameScene owner)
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
