/*
 * Counts timer ticks, and on the fifth tick only, calls scene.b with the body text, plays the
 * game-over sound when sound is on, then calls onSequenceFinished.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class GameOverSequenceTimer implements a {
	final GameScene game;
	private int frame;

	GameOverSequenceTimer(GameScene game) {
		this.game = game;
		frame = 0;
	}

	@Override
	public void a(b pTimerHandler) {
		frame++;

		if (frame == 5) {
			game.scene.b(game.bodyText);

			if (GameConfig.soundAllEnabled) game.hud.gameOverSound.d();

			game.onSequenceFinished();
		}
	}
}
