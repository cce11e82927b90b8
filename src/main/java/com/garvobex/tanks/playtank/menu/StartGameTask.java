package com.garvobex.tanks.playtank.menu;

class StartGameTask implements Runnable {
	final StageScene2 owner;

	StartGameTask(StageScene2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.unloadScene();
		this.owner.activity.nextScene = 1;
		this.owner.activity.loadScene();
	}
}
