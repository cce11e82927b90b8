/*
 * Passes its modifiers to k and overrides a to only call super.c(). Its GameScene type comes from
 * the battle package.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameScene;

import org.andengine.c.a.d;
import org.andengine.c.a.k;
import org.andengine.c.c_2;

class HelpSequenceModifier extends k {
	final GameScene game;

	HelpSequenceModifier(GameScene game, d... entityModifiers) {
		super(entityModifiers);
		this.game = game;
	}

	@Override
	protected void a(c_2 pManagedUpdateHandler) {
		super.c();
	}
}
