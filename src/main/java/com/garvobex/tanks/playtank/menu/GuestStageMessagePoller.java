/*
 * Forwards each a(...) callback to CoopSelectScene.handleResponse and keeps no state of its own.
 */
package com.garvobex.tanks.playtank.menu;

class GuestStageMessagePoller
	implements org.andengine.b.b.c.a
{

	final CoopSelectScene owner;

	GuestStageMessagePoller(CoopSelectScene stagescene2)
	{
		owner = stagescene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.handleResponse();
	}
}
