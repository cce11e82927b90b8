/*
 * Leaves the map exchange: unloads the scene, targets scene 1, closes and drops any connection,
 * and then loads the next scene.
 */
package com.garvobex.tanks.playtank.menu;

class ReturnToMenuRunnable implements Runnable {

	final MapExchangeScene owner;

	ReturnToMenuRunnable(MapExchangeScene exchangeScene) {
		owner = exchangeScene;
	}

	@Override
	public void run() {

		owner.activity.unloadScene();

		owner.activity.nextScene = 1;

		if (owner.activity.connection != null) {
			owner.activity.connection.close();
			owner.activity.connection = null;
		}

		owner.activity.loadScene();
	}
}
