/*
 * Refreshes the scene's values and then its labels on every call, whatever the game state is.
 */
package com.garvobex.tanks.playtank.menu;

class HudUpdateCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	HudUpdateCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		scene.refreshValues();
		scene.refreshLabels();
    }
}
