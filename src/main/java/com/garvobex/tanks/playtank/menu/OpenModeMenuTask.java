/*
 * Copies the lobby's playerCount to the activity, then unloads the current scene and loads scene
 * 10. startGame runs it on the update thread.
 */
package com.garvobex.tanks.playtank.menu;

class OpenModeMenuTask
	implements Runnable
{
	final LobbyScene owner;

	OpenModeMenuTask(LobbyScene scene)
	{
		owner = scene;
	}

	@Override
	public void run()
	{
		owner.activity.playerCount = owner.playerCount;
		owner.activity.unloadScene();
		owner.activity.nextScene = 10;
		owner.activity.loadScene();
	}
}
