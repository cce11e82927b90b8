/*
 * While the game is Running, counts timed states down by 0.1 per call. These are the player's
 * frozenTime, each enemy's frozenTime and the scene's wallCountdown. An enemy whose frozen time
 * runs out is set active again, and the player's sprite gets w() and h(1.0f). In the last 3 units
 * of wallCountdown, setBlinkPhase alternates between 1 and 5, and it is put back to 1 when the
 * countdown ends.
 */
package com.garvobex.tanks.playtank.menu;

class PhaseCallback implements org.andengine.b.b.c.a
{
	final GameScene scene;PhaseCallback(GameScene scene){
			this.scene=scene;
	}
    private int phase=1;
    /**
     * Starting at 0.2 and dropping by 0.1 per call, the phase flips on every second call.
     */
    private float phaseTimer=0.2f;
	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {
		if (scene.state == GameState.Running)
		{
	        if(scene.player!=null){
	        	// Only a player with a sprite has its frozen time counted down.
	        	if( scene.player.getSprite()!=null && scene.player.frozenTime>0){
					scene.player.frozenTime-=0.1f;
	        		if(scene.player.frozenTime<=0.0f){
	        			scene.player.frozenTime=0.0f;
	        			scene.player.getSprite().w();
	        			scene.player.getSprite().h(1.0f);
	        		}
	        	}
	        }
	        // Each enemy sits in its own try block, so an exception from one entry does not stop
	        // the rest.
	        for(int i=scene.enemies.size()-1;i>=0;i--) {
                try {
                    if(scene.enemies.get(i).frozenTime>0){
						scene.enemies.get(i).frozenTime-=0.1f;
                		if(scene.enemies.get(i).frozenTime<=0){
                			scene.enemies.get(i).frozenTime=0.0f;
                			scene.enemies.get(i).setActive(true);
                		}
                	}
                } catch (Exception e) {}
            }
			if(scene.wallCountdown>0) {
				scene.wallCountdown-=0.1f;

				if(scene.wallCountdown<=3.0f && scene.wallCountdown>0){
					phaseTimer-=0.1f;
					// The current phase is applied before any flip, so a new phase shows on the
					// next call.
					scene.setBlinkPhase(phase);
					if(phaseTimer<=0){
						phaseTimer=0.2f;
						if(phase==1) phase=5;else phase=1;
					}
				}
				// The phase and its timer are reset so that the next countdown starts again from
				// phase 1.
				if(scene.wallCountdown<=0) {
					scene.wallCountdown = 0.0f;
					scene.setBlinkPhase(1);
					phase=1;
		        	phaseTimer=0.2f;
				}
			}

		}
	}
}
