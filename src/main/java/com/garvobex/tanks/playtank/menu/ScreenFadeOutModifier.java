/*
 * Modifier group bound to a battle scene. Its a(...) override does nothing except call the
 * inherited c().
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.c.c_2;

class ScreenFadeOutModifier extends org.andengine.c.a.k {
	final BattleScene scene;
	
   	ScreenFadeOutModifier(BattleScene battleScene, org.andengine.c.a.d... modifiers) {
   		super(modifiers);
   		this.scene = battleScene;
   	}
   	
    @Override
    protected void a(c_2 item) {
        super.c();
        return;
    }
}
