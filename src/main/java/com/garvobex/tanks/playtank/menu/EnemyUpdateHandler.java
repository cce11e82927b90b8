/*
 * Each call made while the state is Running is passed on to updateEnemies. In any other state the
 * call does nothing.
 */
package com.garvobex.tanks.playtank.menu;

class EnemyUpdateHandler implements org.andengine.b.b.c.a { 
	final SinglePlayerBattleScene screen;
	
	EnemyUpdateHandler(SinglePlayerBattleScene battle) {

        this.screen = battle;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
        if(screen.state == GameState.Running) {
            screen.updateEnemies();
        }
    }
}
