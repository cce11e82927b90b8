/*
 * Each call while the scene state is Running is passed on to updateBullets. Calls in any other
 * state do nothing.
 */
package com.garvobex.tanks.playtank.menu;

class BulletUpdateHandler implements org.andengine.b.b.c.a { 
	final SinglePlayerBattleScene screen;
	
	BulletUpdateHandler(SinglePlayerBattleScene battle) {

        this.screen = battle;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if (this.screen.state == GameState.Running) {
        	this.screen.updateBullets();
        }
	}
}
