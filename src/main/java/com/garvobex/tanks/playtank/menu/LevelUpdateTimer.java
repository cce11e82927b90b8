/*
 * Calls level.updateLevel() on each timer tick, but only while the level state is Running.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class LevelUpdateTimer implements a {
	final LevelScene level;

	LevelUpdateTimer(LevelScene level) {
		this.level = level;
	}

	@Override
	public void a(b pTimerHandler) {
		if (level.state == GameState.Running) {
			level.updateLevel();
		}
	}
}
