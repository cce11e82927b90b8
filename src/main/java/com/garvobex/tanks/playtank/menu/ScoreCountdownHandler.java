/*
 * Timer callback that runs the end-of-level tally by counting its calls. Ticks 6, 11 and 16 reveal
 * up to three stars according to config.starCount, and tick 21 shows the time and score texts.
 * From tick 22 on, each call turns one unit of bonusTime into 10 points until bonusTime reaches
 * finishTime. The final score and lives then go into config and closeButton is attached.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class ScoreCountdownHandler implements org.andengine.b.b.c.a{
	final SinglePlayerBattleScene game;
	private int ticks;
	
	ScoreCountdownHandler(SinglePlayerBattleScene game){
		this.game=game;
		ticks=0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		ticks++;
		if(ticks==6){
			if(GameConfig.soundAllEnabled) game.hud.star1Sound.d();
	    	game.starOne.b(1);
	    	game.starOne.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
	    	game.menuPanel.b(game.sparkOne);
		}else if(ticks==11){
			// Each later step first passes false to the previous spark's a(); the second star
			// shows only when starCount is at least 2, and the third only when it is exactly 3.
			game.sparkOne.a(false);
			if(game.config.starCount>=2){
				if(GameConfig.soundAllEnabled) game.hud.star2Sound.d();
				game.starTwo.b(1);
		    	game.starTwo.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
		    	game.menuPanel.b(game.sparkTwo);
			}
		}else if(ticks==16){
			game.sparkTwo.a(false);
			if(game.config.starCount==3){
				if(GameConfig.soundAllEnabled) game.hud.star3Sound.d();
				game.starThree.b(1);
		    	game.starThree.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
		    	game.menuPanel.b(game.sparkThree);
			}
		}else if(ticks==21){
			game.sparkThree.a(false);
			// Show the time and score texts:
			game.menuPanel.b(game.panelMessage);
			game.menuPanel.b(game.scoreText);
		}else if(ticks==22){
			// Transfer the points to the score display:
			ticks--;
			// The ticks-- just above, followed by the ++ at the start of the next call, keeps
			// landing on 22. The tally therefore repeats once per tick, and 10 bonusTime units
			// take 10 ticks.
			if(game.bonusTime>game.finishTime){
				if(GameConfig.soundAllEnabled) game.hud.statisticSound.d();
				game.bonusTime--;
				game.score+=10;
				// Award an extra life every 25000 points, up to 9 lives:
				if(((game.score-21)%25000==0) && game.playerTank!=null){
					// A life is added when score-21 is a multiple of 25000, e.g. score 25021, and
					// only if playerTank exists and has fewer than 9 lives.
					if(game.playerTank.getLives()<9){
						if(GameConfig.soundAllEnabled) game.hud.lifeSound.d();
						game.playerTank.setLives(game.playerTank.getLives()+1);
					}
				}
				game.panelMessage.a((TankUtils.formatTime(game.bonusTime))+game.timeSuffix);
	    		game.scoreText.a(game.scorePrefix+(game.score-21));
			}else{
				// When config.mode is 1, the final score is also written to the profile found
				// under the upper-cased player name, and progress is saved before config is
				// updated.
				if(game.config.mode==1){
					GameConfig.profiles.get(game.config.playerName.toUpperCase()).getStats().setTotalScore(game.score);
					game.activity.saveProgress(game.config.playerName); // the raised high score is stored too
				}
				// Hand the final score and lives to the activity:
				game.config.score=game.score;
				if(game.playerTank!=null) game.config.lives=game.playerTank.getLives();
				// This ++ cancels the earlier ticks--, so the next call reaches 23, no branch
				// matches, and the tally stops.
				ticks++;
				game.menuPanel.b(game.closeButton);
				game.mainScene.a(game.closeButton);
			}
		}
	}
}
