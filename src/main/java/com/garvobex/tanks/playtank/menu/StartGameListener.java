/*
 * Disposes the current scene, sets the state to Running and then calls initScene, so
 * initialisation runs with the state already Running.
 */
package com.garvobex.tanks.playtank.menu;

class StartGameListener implements org.andengine.b.b.c.a { 
	final SinglePlayerBattleScene screen;
	
	StartGameListener(SinglePlayerBattleScene battle) {

        this.screen = battle;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
    	this.screen.disposeScene();
        this.screen.state = GameState.Running;
        this.screen.initScene();
    }
}
