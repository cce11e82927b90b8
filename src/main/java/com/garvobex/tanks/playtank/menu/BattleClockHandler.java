/*
 * While the scene is Running, each call to a(...) rewrites timeText from
 * TankUtils.formatTime(elapsedTime). elapsedTime grows by one only when timerRunning equals 1. On
 * the second Running call, gameMusic.d() on the HUD is called if both sound flags are set.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class BattleClockHandler implements org.andengine.b.b.c.a {
	private int tickCount;
	
	final BattleScene scene;
	
	BattleClockHandler(BattleScene battleScene) {
		this.scene = battleScene;
		this.tickCount = 0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b timerHandler) {
		if(this.scene.state == GameState.Running) {
			if(this.scene.timerRunning == 1) {
                this.scene.elapsedTime += 1;
            }

            this.scene.timeText.a(TankUtils.formatTime(this.scene.elapsedTime));
            // tickCount stops at 2, so the gameMusic call happens at most once per handler
            // instance, and only if sound is on at that moment.
            if (tickCount < 2) {
	            this.tickCount ++;
	            if (tickCount >= 2) {
	            	if(GameConfig.soundAllEnabled) {
		            		if(GameConfig.soundGameEnabled) {
		            			this.scene.hud.gameMusic.d();
		            		}
	            	}
	            }
			}
		}
	}

}
