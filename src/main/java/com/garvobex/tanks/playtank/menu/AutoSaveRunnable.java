/*
 * Each run starts a fresh SaveGameTask on the held GameScene.
 */
package com.garvobex.tanks.playtank.menu;

class AutoSaveRunnable implements Runnable {
	final GameScene game;

	AutoSaveRunnable(GameScene game) {
		this.game = game;
	}

	@Override public void run() {
		// Any Exception raised while starting the task is swallowed.
		try {
			new SaveGameTask(game).execute(new String[] {"Saving"});
		} catch (Exception e) {
		}
	}
}
