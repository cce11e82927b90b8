/*
 * Calls collectPickups only while the scene is Running and a powerUpSprite exists, so nothing is
 * checked while no power-up is present.
 */
package com.garvobex.tanks.playtank.menu;

class PickupCheckHandler implements org.andengine.b.b.c.a {
	final SinglePlayerBattleScene screen;
		
	PickupCheckHandler(SinglePlayerBattleScene battle) {
		this.screen = battle;
	}

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(this.screen.state == GameState.Running && this.screen.powerUpSprite != null) {
            this.screen.collectPickups();
        }
	}
}
