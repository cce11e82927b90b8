/*
 * Switches the activity reached through the button's owner to scene 15 by unloading, setting
 * nextScene, then reloading.
 */
package com.garvobex.tanks.playtank.menu;

class OpenShopRunnable implements Runnable
{
	final OpenShopButton owner;
	OpenShopRunnable( OpenShopButton o ) { owner = o; }
	@Override
	public void run()
	{
		owner.owner.activity.unloadScene();
		owner.owner.activity.nextScene = 15;
		owner.owner.activity.loadScene();
	}
}
