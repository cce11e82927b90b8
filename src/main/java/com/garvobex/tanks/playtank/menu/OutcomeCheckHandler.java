package com.garvobex.tanks.playtank.menu;

class OutcomeCheckHandler implements org.andengine.b.b.c.a {
	final LevelScene2 screen;
	float elapsed;
	
	OutcomeCheckHandler(LevelScene2 levelScene) {
		
        this.screen = levelScene;
        this.elapsed = 0.0f;
    }

	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
        if (this.screen.state == GameState3.Running  && elapsed < 1) {
        	if (this.screen.isCustomMap) {
        		if (this.screen.gameLost || this.screen.gameWon) {
              	  this.screen.activity.runOnUiThread(new OutcomeRunnable(this));
        		}
        	} else {
        		
	            if(screen.gameLost) {
	                elapsed += 0.1f;
	                if(elapsed >= 1.0f) {
	                    screen.state = GameState3.GameOver;
	                    screen.showGameOverScreen();
	                }
	            }
	            else if(screen.gameWon) {
	                elapsed += 0.1f;
	                if(screen.gameLost) {
	                    screen.gameWon = false;
	                    elapsed = 0.0f;
	                }
	                else if(elapsed >= 1.0f) {
	                	screen.state = GameState3.Win;
	                	screen.showWinScreen();
	                }
	            }
            }
        }
	}
}
