/*
 * Timer callback that counts its own calls. On exactly the fifth it passes panelMessage and
 * scoreText to menuPanel.b and plays lifeSound when sound is on; later calls only keep counting,
 * so the reveal happens once.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class GameOverRevealHandler implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	private int ticks;
	
	GameOverRevealHandler(SinglePlayerBattleScene game){
		this.game=game;
		ticks=0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		// On the fifth tick, show the time and score texts:
        ticks++;
        if(ticks==5){
        	game.menuPanel.b(game.panelMessage);
        	game.menuPanel.b(game.scoreText);
        	if(GameConfig.soundAllEnabled) game.hud.lifeSound.d();
        }
	}

}
