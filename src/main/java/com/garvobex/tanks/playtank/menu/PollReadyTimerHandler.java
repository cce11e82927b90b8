package com.garvobex.tanks.playtank.menu;

class PollReadyTimerHandler
	implements org.andengine.b.b.c.a
{

	final StageScene2 owner;

	PollReadyTimerHandler(StageScene2 stagescene2)
	{
		owner = stagescene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.handleResponse();
	}
}
