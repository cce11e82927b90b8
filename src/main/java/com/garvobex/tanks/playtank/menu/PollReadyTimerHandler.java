package com.garvobex.tanks.playtank.menu;

class PollReadyTimerHandler
	implements org.andengine.b.b.c.a
{

	final CoopSelectScene owner;

	PollReadyTimerHandler(CoopSelectScene stagescene2)
	{
		owner = stagescene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.handleResponse();
	}
}
