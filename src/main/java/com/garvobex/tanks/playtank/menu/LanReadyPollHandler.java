/*
 * Forwards each a(...) callback to LobbyScene.pollReadyState. createLanScreen builds it with the
 * arguments 0.05F and true.
 */
package com.garvobex.tanks.playtank.menu;

class LanReadyPollHandler
	implements org.andengine.b.b.c.a
{

	final LobbyScene owner;

	LanReadyPollHandler(LobbyScene stageselectscene)
	{
		owner = stageselectscene;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.pollReadyState();
	}
}
