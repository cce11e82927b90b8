package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ModeSelectMoveModifier extends org.andengine.c.a.g
{

	final LobbyScene owner;
	private final org.andengine.c.f.e target;


	ModeSelectMoveModifier(LobbyScene stageselectscene, float f, float f1, float f2, org.andengine.c.f.e button)
	{
		super(f, f1, f2);
		owner = stageselectscene;
		target = button;
	}

	@Override
	protected void a(c_2 ientity)
	{
		super.a(ientity);
		if (target.equals(owner.primaryButton))
		{
			owner.disposeScene();
			owner.mode = 1;
			owner.initScene();
		} else
		{
			owner.disposeScene();
			owner.mode = 2;
			owner.initScene();
		}
	}
}
