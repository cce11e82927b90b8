/*
 * Runnable that unloads the current scene, sets nextScene to 1 and loads it; disconnectAndExit
 * posts it to the UI thread once the connection is gone.
 */
package com.garvobex.tanks.playtank.menu;

class CoopExitToMainMenuTask implements Runnable {
	final CoopSelectScene owner;

	CoopExitToMainMenuTask(CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.unloadScene();
		this.owner.activity.nextScene = 1;
		this.owner.activity.loadScene();
	}
}
