/*
 * Unloads the current scene, sets nextScene to 14 and loads it. GameModeScene queues it through
 * activity.a to open map exchange.
 */
package com.garvobex.tanks.playtank.menu;

class OpenMapExchangeTask implements Runnable {
	final GameModeScene owner;  

	OpenMapExchangeTask(GameModeScene menu)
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
