/*
 * While the scene is Running, each call counts down freeze and base-wall timers by 0.1. When the
 * player tank's frozenTime reaches zero it is clamped to zero and its sprite gets w() and h(1.0f).
 * When an enemy's frozenTime reaches zero it is clamped and the tank is set active again. While
 * baseWallTimer is at or below 3 and above 0, setBaseWalls alternates between phases 1 and 5.
 */
package com.garvobex.tanks.playtank.menu;

class CooldownHandler implements org.andengine.b.b.c.a {
	final SinglePlayerBattleScene screen;
		
	/**
	 * Wall phase passed to setBaseWalls. It is only ever 1 or 5 and goes back to 1 when the wall
	 * timer expires.
	 */
	private int phase;
    /**
     * Countdown to the next phase flip. Starting from 0.2 and losing 0.1 per call, it reaches zero
     * on the second call, so each phase is applied on two calls in a row.
     */
    private float phaseTimer;
    CooldownHandler(SinglePlayerBattleScene battle) {

        this.screen = battle;
        this.phase = 1;
        this.phaseTimer = 0.2f;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if(this.screen.state == GameState.Running) {
            if(this.screen.playerTank != null && this.screen.playerTank.getSprite() != null) {
                if(this.screen.playerTank.frozenTime > 0) {
                    this.screen.playerTank.frozenTime -= 0.1f;
                    if(this.screen.playerTank.frozenTime <= 0) {
                        this.screen.playerTank.frozenTime = 0;
                        this.screen.playerTank.getSprite().w();
                        this.screen.playerTank.getSprite().h(1.0f);
                    }
                }
            }

            // Iterates from the end. Any exception for one enemy is swallowed, so the remaining
            // enemies still count down.
            for(int i = this.screen.enemyTanks.size() - 1; i >= 0; --i) {
            	try {
		            if(this.screen.enemyTanks.get(i).frozenTime > 0) {
		                this.screen.enemyTanks.get(i).frozenTime -= 0.1f;
		                if(this.screen.enemyTanks.get(i).frozenTime <= 0) {
		                    this.screen.enemyTanks.get(i).frozenTime = 0;
		                    this.screen.enemyTanks.get(i).setActive(true);
		                }
		            }
            	}catch (Exception ex) {
	                
	            }
            }
            
            if(this.screen.baseWallTimer > 0) {
                this.screen.baseWallTimer -= 0.1f;

                // blink the base walls during the last seconds
                if(screen.baseWallTimer <= 3.0f && this.screen.baseWallTimer > 0) {
                    // Example: with baseWallTimer at 3.05, this call brings it to 2.95 and
                    // blinking starts. The current phase is applied before any flip.
                    phaseTimer -= 0.1f;
                    this.screen.setBaseWalls(this.phase);

                    if(phaseTimer <= 0) {
                        phaseTimer = 0.2f;
                        if(this.phase == 1) {
                            this.phase = 5;
                        }
                        else {
                            this.phase = 1;
                        }
                    }
                }

                // When the timer expires, the walls go back to phase 1 and the blink counters
                // reset, so the next wall timer starts blinking from phase 1.
                if(this.screen.baseWallTimer <= 0) {
                    this.screen.baseWallTimer = 0;
                    this.screen.setBaseWalls(1);
                    this.phase = 1;
                    this.phaseTimer = 0.2f;
                }
            }

            return;
        }
	}
}
