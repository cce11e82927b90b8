package com.garvobex.tanks.playtank.menu;

class ReadyPollHandler
	implements org.andengine.b.b.c.a
{

	final LobbyScene owner;

	ReadyPollHandler(LobbyScene stageselectscene)
	{
		owner = stageselectscene;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.pollReadyState();
	}
}
