/*
 * Passes the given modifiers to k and overrides a so that it only calls super.c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.a.d;
import org.andengine.c.a.k;
import org.andengine.c.c_2;

class OverlaySequenceModifier extends k {
	final GameScene game;

	OverlaySequenceModifier(GameScene game, d... entityModifiers) {
		super(entityModifiers);
		this.game = game;
	}

	@Override
	protected void a(c_2 pManagedUpdateHandler) {
		super.c();
	}
}
