/*
 * Watches gameOver and levelComplete while Running and while elapsed is below 1. On a custom map,
 * either flag posts an OutcomeRunnable to the UI thread on every such call. Otherwise the flag
 * must hold for ten calls of 0.1 before the state becomes GameOver or Win and the matching screen
 * is shown.
 */
package com.garvobex.tanks.playtank.menu;

class OutcomeCheckHandler implements org.andengine.b.b.c.a {
	final SinglePlayerBattleScene screen;
	/**
	 * Grows by 0.1 on each qualifying call. Once it reaches 1, the outer condition makes every
	 * later call do nothing.
	 */
	float elapsed;
	
	OutcomeCheckHandler(SinglePlayerBattleScene battle) {
		
        this.screen = battle;
        this.elapsed = 0.0f;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if (this.screen.state == GameState.Running  && elapsed < 1) {
        	if (this.screen.isCustomMap) {
        		if (this.screen.gameOver || this.screen.levelComplete) {
              	  this.screen.activity.runOnUiThread(new OutcomeRunnable(this));
        		}
        	} else {
        		
	            if(screen.gameOver) {
	                elapsed += 0.1f;
	                if(elapsed >= 1.0f) {
	                    screen.state = GameState.GameOver;
	                    screen.showGameOverScreen();
	                }
	            }
	            else if(screen.levelComplete) {
	                elapsed += 0.1f;
	                // A gameOver seen while counting toward a win drops the win and restarts the
	                // count. The gameOver branch then takes over on later calls.
	                if(screen.gameOver) {
	                    screen.levelComplete = false;
	                    elapsed = 0.0f;
	                }
	                else if(elapsed >= 1.0f) {
	                	screen.state = GameState.Win;
	                	screen.showWinScreen();
	                }
	            }
            }
        }
	}
}
