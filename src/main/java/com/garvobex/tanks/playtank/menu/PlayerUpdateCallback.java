/*
 * Runs updatePlayerState on each call, but only while the game state is Running.
 */
package com.garvobex.tanks.playtank.menu;

class PlayerUpdateCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	PlayerUpdateCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if(scene.state == GameState.Running)
		{
			scene.updatePlayerState();
		}
    }
}
