/*
 * While the game is Running, moves every active enemy one step, using the tile grid, the player
 * and the full enemy list.
 */
package com.garvobex.tanks.playtank.menu;

class EnemyUpdateCallback implements org.andengine.b.b.c.a{
	final GameScene scene;
	EnemyUpdateCallback(GameScene scene){
			this.scene=scene;
	}

	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
    	if(scene.state == GameState.Running)
    	{
    		for(int i=0;i<scene.enemies.size();i++) {

                // Null entries are skipped, and an exception from one enemy is swallowed so that
                // the rest still update.
                try {
                    if(scene.enemies.get(i)!=null &&scene.enemies.get(i).isActive()) {
                        scene.enemies.get(i).updateMovement(scene.tileGrid, scene.player, scene.enemies);
                    }
                } catch (Exception e) {}
            }
    	}
    }
}
