package com.garvobex.tanks.playtank.menu;

class GameStartRunnable implements Runnable {
	
	final HelpScene scene;
	
	GameStartRunnable(HelpScene scene) {
		this.scene = scene;
	}
	
	
	@Override
	public void run() {
		
		scene.activity.unloadScene();
		
		scene.activity.nextScene = 16;
		scene.activity.loadScene();
	}

}
