package com.garvobex.tanks.playtank.menu;

class ReturnToMenuTask2 implements Runnable {
	final GameModeScene owner;  

	ReturnToMenuTask2(GameModeScene menu)
	{
		this.owner = menu;
	}

	@Override
	public void run()
	{
	    this.owner.activity.unloadScene();
	    this.owner.activity.nextScene = 14;
	    this.owner.activity.loadScene();
	}
}
