/*
 * Runnable that calls disposeScene and then showDialog with 3 and the stored index, in that order.
 */
package com.garvobex.tanks.playtank.menu;

class DeleteDialogTask implements Runnable {
	private final int index;
	final MapEditorScene screen;

	DeleteDialogTask(MapEditorScene screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void run() {
		screen.disposeScene();
		screen.showDialog(3, index);
	}
}
