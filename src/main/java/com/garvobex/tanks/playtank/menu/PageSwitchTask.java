package com.garvobex.tanks.playtank.menu;

class PageSwitchTask implements Runnable {
	private final int index;
	final MapEditorScene screen;

	PageSwitchTask(MapEditorScene screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public void run() {
		screen.clearCurrentScreen();
		screen.runPageTask(5, index);
	}
}
