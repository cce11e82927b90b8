/*
 * On each timer callback, calls u() and then v() on game.musicPause, in that order.
 */
package com.garvobex.tanks.playtank.menu;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class PauseMusicListener implements a {
	final GameScene game;

	PauseMusicListener(GameScene game) {
		this.game = game;
	}

	@Override
	public void a(b handler) {
		game.musicPause.u();
		game.musicPause.v();
	}
}
