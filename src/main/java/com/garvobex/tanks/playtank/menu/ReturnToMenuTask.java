package com.garvobex.tanks.playtank.menu;

class ReturnToMenuTask implements Runnable {
	final StageScene2 owner;

	ReturnToMenuTask(StageScene2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.unloadScene();
		this.owner.activity.nextScene = 10;
		this.owner.activity.loadScene();
	}
}
