/*
 * While the game is Running, spawns one enemy per call until maxEnemies exist. Every few calls it
 * also makes each active enemy choose a new direction.
 */
package com.garvobex.tanks.playtank.menu;

class SpawnCallback implements org.andengine.b.b.c.a
{
	final GameScene scene;
    float elapsed;
    SpawnCallback(GameScene scene){
    	this.scene=scene;
    	elapsed=0f;
    }
	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if(scene.state == GameState.Running)
		{
			if (scene.enemies.size() < scene.maxEnemies) {
				scene.spawnEnemy();
			}
			// Adding 0.7 per call gives 4.9 after seven calls, so directions change on the eighth
			// call.
			elapsed+=0.7f;
			if(elapsed>=5)
			{
				for (int i = 0; i < scene.enemies.size(); i++) {
                    try {
                        if(scene.enemies.get(i)!=null && scene.enemies.get(i).isActive())
                            scene.enemies.get(i).chooseDirection();
                    } catch (Exception e) {}
				}
				// Any amount over 5 is dropped, so each new cycle again takes eight calls.
				elapsed=0;
			}
			
		}
    }
}
