package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

// Track elapsed time:
class ElapsedTimeHandler implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	private int ticks;
	
	ElapsedTimeHandler(SinglePlayerBattleScene game){
		this.game=game;
		ticks=0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		// The timer fires in every state, but elapsed time and the sound countdown only advance
		// while the game is Running.
		if(game.state==GameState.Running){
			game.elapsedTime++;
			// Update elapsed time:
			game.timerText.a(TankUtils.formatTime(game.elapsedTime));
			// Play the time sound once, on the second tick:
			if(ticks<2){
				ticks++;
				if(ticks>=2&&GameConfig.soundAllEnabled&&GameConfig.soundGameEnabled){
					game.hud.clockSound.d();
				}
			}
		}
	}

}
