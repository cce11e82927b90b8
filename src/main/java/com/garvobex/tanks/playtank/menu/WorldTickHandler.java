package com.garvobex.tanks.playtank.menu;

class WorldTickHandler implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	
	WorldTickHandler(SinglePlayerBattleScene game){
		this.game=game;
	}
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(game.state==GameState.Running){
		game.updatePlayerState();
		}
	}

}
