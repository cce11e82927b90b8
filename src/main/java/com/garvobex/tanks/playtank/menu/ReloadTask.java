/*
 * Runnable that closes the open dialog, then rebuilds the scene with initScene.
 */
package com.garvobex.tanks.playtank.menu;

class ReloadTask implements Runnable {
	final MapEditorScene screen;

	ReloadTask(MapEditorScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.closeDialog();
		screen.initScene();
	}
}
