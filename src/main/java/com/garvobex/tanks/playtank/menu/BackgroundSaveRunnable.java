/*
 * Each run starts a fresh SaveGameTask on the held GameScene.
 */
package com.garvobex.tanks.playtank.menu;

class BackgroundSaveRunnable implements Runnable {
	final GameScene game;

	BackgroundSaveRunnable(GameScene game) {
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
