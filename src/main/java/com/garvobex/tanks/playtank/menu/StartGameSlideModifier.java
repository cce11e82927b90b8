package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class StartGameSlideModifier extends org.andengine.c.a.h
{

	final LobbyScene owner;

	StartGameSlideModifier(LobbyScene stageselectscene, float f, float f1, float f2)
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
