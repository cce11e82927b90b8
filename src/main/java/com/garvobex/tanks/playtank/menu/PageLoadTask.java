package com.garvobex.tanks.playtank.menu;

class PageLoadTask implements Runnable {
	private final int index;
	final MapEditorScene screen;

	PageLoadTask(MapEditorScene screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void run() {
		screen.clearCurrentScreen();
		screen.runPageTask(3, index);
	}
}
