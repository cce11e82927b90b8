/*
 * Forwards each a(...) callback to LobbyScene.pollReadyState. createBluetoothScreen builds it with
 * the arguments 0.01F and true and passes it to mainScene.a.
 */
package com.garvobex.tanks.playtank.menu;

class BluetoothReadyPollHandler
	implements org.andengine.b.b.c.a
{

	final LobbyScene owner;

	BluetoothReadyPollHandler(LobbyScene stageselectscene)
	{
		owner = stageselectscene;
	}

	@Override
	public void a(org.andengine.b.b.c.b timerhandler)
	{
		owner.pollReadyState();
	}
}
