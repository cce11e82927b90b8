/*
 * While Running, updateMovement is called for each non-null, active enemy, passing the tile map,
 * the player tank and the enemy list. An exception for one enemy is swallowed, and the loop moves
 * on to the next index.
 */
package com.garvobex.tanks.playtank.menu;

class EnemyMovementHandler implements org.andengine.b.b.c.a {
	
	final SinglePlayerBattleScene screen;
	
	EnemyMovementHandler(SinglePlayerBattleScene battle) {

        this.screen = battle;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if(this.screen.state == GameState.Running) {
            for(int i = 0; i < this.screen.enemyTanks.size(); ++i) {
            	try {
	                if(this.screen.enemyTanks.get(i) != null) {
	                    if(this.screen.enemyTanks.get(i).isActive()) {
	                    	this.screen.enemyTanks.get(i).updateMovement(this.screen.tileMap, this.screen.playerTank,
	                    			this.screen.enemyTanks);
	                    }
	                }
            	} 
	            catch (Exception ex) {
	                
	            }
            }
        }
	}

}
