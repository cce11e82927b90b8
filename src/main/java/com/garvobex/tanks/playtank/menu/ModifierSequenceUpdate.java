/*
 * Modifier sequence holding its GameScene; its a(c_2) override ignores the entity and calls the
 * superclass's c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ModifierSequenceUpdate extends org.andengine.c.a.k
{
	final GameScene owner;

	ModifierSequenceUpdate(GameScene owner, org.andengine.c.a.d... pModifiers)
	{
		super(pModifiers);
		this.owner = owner;
	}
	@Override
	protected void a(c_2 pEntity)
	{
		super.c();
	}
}
