package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ClockTimer implements a {
	final GameScene game;

	private int tickCount;

	ClockTimer(GameScene game) {
		this.game = game;
		tickCount = 0;
	}

	@Override
	public void a(b pTimerHandler) {
		if (game.state == GameState.Running) {
			if (game.countingDown) {
				if (game.lives > 0) {
					game.lives--;
					game.timeText.a(TankUtils.formatTime(game.lives));
				} else {
					// Counter ran out
					if (game.allSlotsReady() && game.progressStage > 0) {
						game.retry = true;
					} else {
						game.timeExpired = true;
					}
				}
			} else {
				game.lives++;
				game.timeText.a(TankUtils.formatTime(game.lives));
			}
			// Check if we should play sound
			if (tickCount < 2) {
				tickCount += 1;
				if (tickCount >= 2 && GameConfig.soundAllEnabled && GameConfig.soundGameEnabled) game.hud.counter.d();
			}
		}
	}
}
