/*
 * Leaves the game: unloads the current scene, sets scene 1 as next, closes any open connection,
 * then loads scene 1.
 */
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
		if (owner.activity.connection != null)
		{
			owner.activity.connection.close();
			owner.activity.connection = null;
		}
		owner.activity.loadScene();
	}
}
