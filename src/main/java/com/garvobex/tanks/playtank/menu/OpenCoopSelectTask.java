/*
 * Unloads the current scene, sets nextScene to 11 and loads it. GameModeScene queues it through
 * activity.a to open co-op selection.
 */
package com.garvobex.tanks.playtank.menu;

class OpenCoopSelectTask implements Runnable {
	final GameModeScene owner;  

	OpenCoopSelectTask(GameModeScene menu)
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
