/*
 * Slide modifier for the link menu. Its a(entity) override runs the base behaviour, then disposes
 * the menu and opens mode 1 if the tapped button is owner.primaryButton, or mode 2 otherwise.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ModeSelectMoveModifier extends org.andengine.c.a.g
{

	final LobbyScene owner;
	private final org.andengine.c.f.e target;


	ModeSelectMoveModifier(LobbyScene scene, float duration, float from, float to, org.andengine.c.f.e button)
	{
		super(duration, from, to);
		owner = scene;
		target = button;
	}

	@Override
	protected void a(c_2 entity)
	{
		super.a(entity);
		if (target.equals(owner.primaryButton))
		{
			// disposeScene must run before mode changes because it dispatches on the old mode.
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
