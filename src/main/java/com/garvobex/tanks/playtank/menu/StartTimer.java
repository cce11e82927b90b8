/*
 * When the timer fires, prepares the level, sets it to Running, then starts it, in that order.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class StartTimer implements a {
	final LevelScene level;

	StartTimer(LevelScene level) {
		this.level = level;
	}

	@Override
	public void a(b pTimerHandler) {
		level.prepareLevel();
		level.state = GameState.Running;
		level.startLevel();
	}
}
