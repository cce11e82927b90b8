package com.garvobex.tanks.playtank.menu;

/** Switch from the main level editor menu to the share menu. **/
class ShareTask implements Runnable {
	
	/** The controlling button for this scene. **/
	final OnlineMapsButton owner;
	
	ShareTask(OnlineMapsButton thisButton) {
		owner = thisButton;
	}
	
    // Implement the RunOnUiThread
	@Override
    public void run() {
		// Same order as HostGameTask: store the tiles, dispose the scene, set screenMode to 2,
		// then call initScene.
		owner.owner.storeTiles();
		owner.owner.disposeScene();
		owner.owner.screenMode = 2;
		owner.owner.initScene();
    }
}
