/*
 * Forwards each a(...) callback to CoopSelectScene.handleConfirm and keeps no state of its own.
 */
package com.garvobex.tanks.playtank.menu;

class HostStageReplyPoller
	implements org.andengine.b.b.c.a
{

	final CoopSelectScene owner;

	HostStageReplyPoller(CoopSelectScene stagescene2)
	{
		owner = stagescene2;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.handleConfirm();
	}
}
