/*
 * Passes the given modifiers to k and overrides a so that it only calls super.c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.a.d;
import org.andengine.c.a.k;
import org.andengine.c.c_2;

class GameOverSequenceModifier extends k {
	final GameScene game;

	GameOverSequenceModifier(GameScene game, d... entityModifiers) {
		super(entityModifiers);
		this.game = game;
	}

	@Override
	protected void a(c_2 pManagedUpdateHandler) {
		super.c();
	}
}
