package com.garvobex.tanks.playtank.menu;

class StartGameTask2
	implements Runnable
{
	final LobbyScene owner;

	StartGameTask2(LobbyScene stageselectscene)
	{
		owner = stageselectscene;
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
