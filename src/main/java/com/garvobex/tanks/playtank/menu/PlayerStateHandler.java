/*
 * Timer callback that calls game.updatePlayerState on each tick, but only while the state is
 * Running.
 */
package com.garvobex.tanks.playtank.menu;

class PlayerStateHandler implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	
	PlayerStateHandler(SinglePlayerBattleScene game){
		this.game=game;
	}
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(game.state==GameState.Running){
		game.updatePlayerState();
		}
	}

}
