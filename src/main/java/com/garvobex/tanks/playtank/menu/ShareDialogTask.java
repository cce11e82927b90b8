/*
 * Runnable that disposes the scene, then calls showDialog with 5 and the stored index.
 */
package com.garvobex.tanks.playtank.menu;

class ShareDialogTask implements Runnable {
	private final int index;
	final MapEditorScene screen;

	ShareDialogTask(MapEditorScene screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void run() {
		screen.disposeScene();
		screen.showDialog(5, index);
	}
}
