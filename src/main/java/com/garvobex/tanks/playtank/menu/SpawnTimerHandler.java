/*
 * While Running, each call spawns an enemy tank when fewer than config.maxActiveEnemies are
 * present and remainingEnemyIcons is not empty. It then adds 0.7 to elapsed; once elapsed reaches
 * 5, every active enemy calls chooseDirection and the count resets.
 */
package com.garvobex.tanks.playtank.menu;

class SpawnTimerHandler implements org.andengine.b.b.c.a {
	final SinglePlayerBattleScene screen;
	float elapsed;
	
   	SpawnTimerHandler(SinglePlayerBattleScene battle) {
   		this.screen = battle;
   		this.elapsed = 0.0f;
   	}
   	
    @Override
    public void a(org.andengine.b.b.c.b timerHandler) {
        if(this.screen.state == GameState.Running) {
            if((this.screen.enemyTanks.size() < this.screen.config.maxActiveEnemies) && 
            		(this.screen.remainingEnemyIcons.size() > 0)) {
            	this.screen.spawnEnemyTank();
            }

            // At 0.7 per call, elapsed reaches 5 on the eighth call (7 × 0.7 = 4.9 falls short, 8
            // × 0.7 = 5.6 does not), so directions change every eighth call.
            elapsed += 0.7f;
            if(elapsed >= 5.0f) {
                // An exception for one enemy is swallowed so the remaining enemies still pick a
                // direction.
                for(int i = 0; i < this.screen.enemyTanks.size(); ++i) {
                	try {
	                    if(screen.enemyTanks.get(i) != null) {
	                        if(screen.enemyTanks.get(i).isActive()) {
	                        	this.screen.enemyTanks.get(i).chooseDirection();
	                        }
	                    }
                	}catch (Exception ex) {
    	                
    	            }
                }
                elapsed = 0.0f;
            }
        }
        return;
    }


}
