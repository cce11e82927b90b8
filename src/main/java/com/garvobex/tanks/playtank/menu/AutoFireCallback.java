/*
 * Fires the scene's weapon on every second call while the game is Running, using the autoFireTimer
 * field it shares with the scene.
 */
package com.garvobex.tanks.playtank.menu;

class AutoFireCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	AutoFireCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if(scene.state == GameState.Running ) {
            // A negative timer keeps auto-fire off. From 0 the timer reaches 0.2 after two
            // additions of 0.1, fires, and starts again at 0.
            if ((scene.autoFireTimer >= 0f))
            {
				scene.autoFireTimer += 0.1f;
				if (scene.autoFireTimer >= 0.2f)
				{
					scene.fire();
					scene.autoFireTimer = 0f;
				}
			}
		}
		
    }
}
