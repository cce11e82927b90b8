package com.garvobex.tanks.playtank.menu;

class ReadyPollDelayHandler
	implements org.andengine.b.b.c.a
{

	final StageSelectScene owner;

	ReadyPollDelayHandler(StageSelectScene stageselectscene)
	{
		owner = stageselectscene;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.pollReadyState();
	}
}
