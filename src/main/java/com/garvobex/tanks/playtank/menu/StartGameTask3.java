package com.garvobex.tanks.playtank.menu;

class StartGameTask3 implements Runnable {
	final GameModeScene owner;  

	StartGameTask3(GameModeScene menu)
	{
		this.owner = menu;
	}

	@Override
	public void run()
	{
	    this.owner.activity.unloadScene();
	    this.owner.activity.nextScene = 11;
	    this.owner.activity.loadScene();
	}
}
