/*
 * Modifier group bound to a battle scene. Its a(...) override does nothing except call the
 * inherited c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class PowerUpBlinkModifier extends org.andengine.c.a.k {
	final SinglePlayerBattleScene screen;
	
	PowerUpBlinkModifier(SinglePlayerBattleScene battle, org.andengine.c.a.d... modifiers) {
		super(modifiers);
		this.screen = battle;
	}
	
    @Override
    protected void a(c_2 item) {
        super.c();
    }


}
