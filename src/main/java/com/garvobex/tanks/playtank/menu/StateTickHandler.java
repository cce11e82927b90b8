/*
 * Calls updateLevel on the battle scene for each call made while its state is Running, and
 * otherwise does nothing.
 */
package com.garvobex.tanks.playtank.menu;

class StateTickHandler implements org.andengine.b.b.c.a {
	 final BattleScene scene;
	 
	 StateTickHandler(BattleScene battleScene) {
		 this.scene = battleScene;
	 }

	    @Override
	    public void a(final org.andengine.b.b.c.b pTimerHandler) {
	        if(this.scene.state == GameState.Running) {
	            this.scene.updateLevel();
	        }
	    }
}
