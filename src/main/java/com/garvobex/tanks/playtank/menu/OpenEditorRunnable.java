/*
 * Unloads the activity's current scene, then sets nextScene to 16 before calling loadScene.
 */
package com.garvobex.tanks.playtank.menu;

class OpenEditorRunnable implements Runnable {
	
	final HelpScene scene;
	
	OpenEditorRunnable(HelpScene scene) {
		this.scene = scene;
	}
	
	
	@Override
	public void run() {
		
		scene.activity.unloadScene();
		
		scene.activity.nextScene = 16;
		scene.activity.loadScene();
	}

}
