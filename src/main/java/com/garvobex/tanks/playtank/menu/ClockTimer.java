/*
 * Advances the battle clock on each timer tick while the state is Running.
 */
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
			// Counting down halts at zero, after which every tick sets retry (goals met with at
			// least one star) or else timeExpired.
			if (game.countingDown) {
				if (game.clockSeconds > 0) {
					game.clockSeconds--;
					game.timeText.a(TankUtils.formatTime(game.clockSeconds));
				} else {
					// Counter ran out
					if (game.goalsMet() && game.starsEarned > 0) {
						game.retry = true;
					} else {
						game.timeExpired = true;
					}
				}
			} else {
				game.clockSeconds++;
				game.timeText.a(TankUtils.formatTime(game.clockSeconds));
			}
			// Check if we should play sound
			if (tickCount < 2) {
				tickCount += 1;
				if (tickCount >= 2 && GameConfig.soundAllEnabled && GameConfig.soundGameEnabled) game.hud.gameMusic.d();
			}
		}
	}
}
