package com.garvobex.tanks.playtank.menu;

class EnemyUpdateHandler implements org.andengine.b.b.c.a { 
	final SinglePlayerBattleScene screen;
	
	EnemyUpdateHandler(SinglePlayerBattleScene levelScene) {

        this.screen = levelScene;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
        if(screen.state == GameState.Running) {
            screen.updateEnemies();
        }
    }
}
