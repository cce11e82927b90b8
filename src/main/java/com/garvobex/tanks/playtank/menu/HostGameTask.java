package com.garvobex.tanks.playtank.menu;

/** Switch from the main level editor menu to screen mode 1. **/
class HostGameTask implements Runnable {
	
	/** The controlling button for this scene. **/
	final MyMapsButton owner;
	
	HostGameTask(MyMapsButton thisButton) {
		owner = thisButton;
	}
	
    // Implement the RunOnUiThread
	@Override
    public void run() {
		// Tiles are stored before the scene is disposed, and screenMode is set before initScene
		// runs.
		owner.owner.storeTiles();
		owner.owner.disposeScene();
		owner.owner.screenMode = 1;
		owner.owner.initScene();
    }
}
