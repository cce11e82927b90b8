/*
 * While the game is Running, calls collectPowerup whenever the scene holds a pendingPowerup; when
 * none is pending it does nothing.
 */
package com.garvobex.tanks.playtank.menu;

class PowerupCollectCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	PowerupCollectCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if (scene.state == GameState.Running)
		{
			if (scene.pendingPowerup != null)
				scene.collectPowerup();
		}
    }
}
