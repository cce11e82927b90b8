/*
 * Drives auto-fire: while the battle is running, each call adds 0.1 to the scene's autoFireTimer
 * and fires when it reaches 0.2.
 */
package com.garvobex.tanks.playtank.menu;

class AutoFireHandler implements org.andengine.b.b.c.a {
	final BattleScene scene;
	
	AutoFireHandler(BattleScene battleScene) {
		this.scene = battleScene;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b timerHandler) {
		if(this.scene.state == GameState.Running) {
			// A negative timer, such as -1, keeps auto-fire off. Starting from 0, the second call
			// reaches 0.2, fires and resets, so every second call fires.
			if(this.scene.autoFireTimer >= 0.0f) {
                this.scene.autoFireTimer += 0.1f;
                if(this.scene.autoFireTimer >= 0.2f) {
                    this.scene.fire();
                    this.scene.autoFireTimer = 0;
                }
			}
		}
	}

}
