/*
 * Runnable that unloads the owning selection scene's activity scene, sets nextScene to 10 and
 * loads that scene.
 */
package com.garvobex.tanks.playtank.menu;

class CoopBackToModeMenuTask implements Runnable {
	final CoopSelectScene owner;

	CoopBackToModeMenuTask(CoopSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.unloadScene();
		this.owner.activity.nextScene = 10;
		this.owner.activity.loadScene();
	}
}
