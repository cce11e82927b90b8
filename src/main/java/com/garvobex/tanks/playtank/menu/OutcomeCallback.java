/*
 * Decides the outcome once goalsMet reports that the level is finished. A starsEarned above 0
 * marks a pending win, and anything else a pending loss. The result is then held back while
 * endDelay climbs by 0.1 per call to 1.0, after which the state changes to GameOver or Win and the
 * matching screen is shown.
 */
package com.garvobex.tanks.playtank.menu;

class OutcomeCallback implements org.andengine.b.b.c.a
{
	final GameScene game;
	/**
	 * Both outcomes share this counter. Once it reaches 1.0, the check below stops any further
	 * change.
	 */
	float endDelay=0.0f;
	OutcomeCallback(GameScene scene){
		game=scene;
	}
	public final void a(final org.andengine.b.b.c.b pTimerHandler)
    {

    	if(game.state == GameState.Running)
    	{
    		if(game.ended == false && game.goalsMet())
    		{
    			// With no stars, meeting the goals still counts as a loss.
    			if(game.starsEarned > 0){
    				game.winPending = true;
    			}
    			else{
    				game.lossPending = true;
    			}
    		}
    			
	    	if(endDelay<1.0f)
			{
				if(game.lossPending)
				{


					// A pending loss turns into a win if the goals are met with stars before the
					// delay runs out.
					if(game.goalsMet() && game.starsEarned > 0)
					{
						game.winPending = true;
						game.lossPending = false;
					}
					if(game.lossPending)
					{
						endDelay+=0.1f;
						if(endDelay>=1.0f)
						{
							game.state=GameState.GameOver;
							game.showGameOver();
						}
					}
				}

				else if(game.winPending)
				{
					endDelay+=0.1f;
					if(game.lossPending) {
						game.winPending = false;
						endDelay = 0.0f;
					}
					else if(endDelay>=1.0f)
					{
						game.state=GameState.Win;
						game.showWin();
					}
				}
			}
    		
    	}
    }
}
