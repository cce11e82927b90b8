package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class StartGameMoveModifier extends org.andengine.c.a.g
{

	final LobbyScene owner;

	StartGameMoveModifier(LobbyScene stageselectscene, float f, float f1, float f2)
	{
		super(f, f1, f2);
		owner = stageselectscene;
	}

	@Override
	protected void a(c_2 ientity)
	{
		super.a(ientity);
		owner.startGame();
	}
}
