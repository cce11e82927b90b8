/*
 * On each timer callback, calls u() and then v() on game.musicResume, mirroring
 * PauseMusicListener.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class ResumeMusicListener implements a {
	final GameScene game;

	ResumeMusicListener(GameScene game) {
		this.game = game;
	}

	@Override
	public void a(b handler) {
		game.musicResume.u();
		game.musicResume.v();
	}
}
