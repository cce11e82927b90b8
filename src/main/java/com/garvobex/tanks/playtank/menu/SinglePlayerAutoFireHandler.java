/*
 * Timer callback for repeat fire while the game is Running. A negative fireCooldown stops it; from
 * 0, the value grows by 0.1 each tick and playerFire runs once it reaches 0.2.
 */
package com.garvobex.tanks.playtank.menu;

class SinglePlayerAutoFireHandler implements org.andengine.b.b.c.a{

	final SinglePlayerBattleScene game;

	SinglePlayerAutoFireHandler(SinglePlayerBattleScene game){
		this.game=game;
	}
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(game.state==GameState.Running && game.fireCooldown>=0){
			game.fireCooldown+=0.1f;
			// Worked case: starting at 0, the first tick gives 0.1 and the second gives 0.2, which
			// fires and resets to 0. Shots therefore come every second tick while the value stays
			// non-negative.
			if(game.fireCooldown>=0.2f){
	    		// Fire again while the button is held down.
	    		game.playerFire();
	    		game.fireCooldown=0.0f;
	    	}
		}
	}

}
