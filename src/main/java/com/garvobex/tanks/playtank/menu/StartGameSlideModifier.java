/*
 * Like StartGameMoveModifier, but built on org.andengine.c.a.h. slideStartPanel attaches it to
 * startButton, and its a(entity) calls startGame.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class StartGameSlideModifier extends org.andengine.c.a.h
{

	final LobbyScene owner;

	StartGameSlideModifier(LobbyScene scene, float duration, float from, float to)
	{
		super(duration, from, to);
		owner = scene;
	}

	@Override
	protected void a(c_2 entity)
	{
		super.a(entity);
		owner.startGame();
	}
}
