/*
 * On each running tick, spawns one enemy when the enemy array has a free slot and the reserve is
 * not empty. Every eighth tick it also makes each moving enemy choose a new direction.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.map.TankUtils;

class EnemySpawnTimer implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    float elapsed;
            
    EnemySpawnTimer(LevelScene owner) {
        this.owner = owner;
        elapsed = 0.0f;
    }

    public void a(final org.andengine.b.b.c.b timerHandler) {
        // Try to spawn enemy tank
        if (owner.state==GameState.Running) {
            if (TankUtils.findFreeSlot(owner.enemyTanks)!=-1 && owner.enemyReserve.size()>0) {
                owner.spawnEnemy();
            }
            
            // At 0.7 per tick, seven ticks give 4.9 and the eighth gives 5.6; elapsed then
            // restarts at 0 and drops the excess.
            elapsed += 0.7f;
            if (elapsed>=5.0f) {
                // Every few ticks, let the moving enemy tanks change direction
                for (int i=0; i<owner.enemyTanks.length; i++) {
                    // Exceptions are swallowed per tank, so one failing tank does not stop the
                    // others.
                    try {
                        if (owner.enemyTanks[i]!=null) {
                            if (owner.enemyTanks[i].isMoving()) {
                                owner.enemyTanks[i].chooseDirection();
                            }
                        }
                    } catch(Exception e) {
                    }
                }
                this.elapsed = 0.0f;
            }
        }
    }
}
