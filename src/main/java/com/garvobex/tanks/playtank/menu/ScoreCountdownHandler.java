package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class ScoreCountdownHandler implements org.andengine.b.b.c.a{
	final LevelScene2 game;
	private int ticks;
	
	ScoreCountdownHandler(LevelScene2 game){
		this.game=game;
		ticks=0;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		ticks++;
		if(ticks==6){
			if(GameConfig.soundAllEnabled) game.hud.bonusSound1.d();
	    	game.bonusIcon1.b(1);
	    	game.bonusIcon1.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
	    	game.menuPanel.b(game.bonusBanner1);
		}else if(ticks==11){
			game.bonusBanner1.a(false);
			if(game.levelData.starCount>=2){
				if(GameConfig.soundAllEnabled) game.hud.bonusSound2.d();
				game.bonusIcon2.b(1);
		    	game.bonusIcon2.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
		    	game.menuPanel.b(game.bonusBanner2);
			}
		}else if(ticks==16){
			game.bonusBanner2.a(false);
			if(game.levelData.starCount==3){
				if(GameConfig.soundAllEnabled) game.hud.bonusSound3.d();
				game.bonusIcon3.b(1);
		    	game.bonusIcon3.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
		    	game.menuPanel.b(game.bonusBanner3);
			}
		}else if(ticks==21){
			game.bonusBanner3.a(false);
			// Show the time and score texts:
			game.menuPanel.b(game.timeText);
			game.menuPanel.b(game.scoreText);
		}else if(ticks==22){
			// Transfer the points to the score display:
			ticks--;
			if(game.remainingTime>game.minTime){
				if(GameConfig.soundAllEnabled) game.hud.scoreSound.d();
				game.remainingTime--;
				game.score+=10;
				// Award an extra life every 25000 points, up to 9 lives:
				if(((game.score-21)%25000==0) && game.playerTank!=null){
					if(game.playerTank.getLives()<9){
						if(GameConfig.soundAllEnabled) game.hud.lifeSound.d();
						game.playerTank.setLives(game.playerTank.getLives()+1);
					}
				}
				game.timeText.a((TankUtils.formatTime(game.remainingTime))+game.timeSuffix);
	    		game.scoreText.a(game.scorePrefix+(game.score-21));
			}else{
				if(game.levelData.mode==1){
					GameConfig.lookupTable.get(game.levelData.levelId.toUpperCase()).getStats().setTotalScore(game.score);
				}
				// Hand the final score and lives to the activity:
				game.activity.resultData.score=game.score;
				game.activity.resultData.lives=game.playerTank.getLives();
				ticks++;
				game.menuPanel.b(game.resultScene);
				game.engine.a((org.andengine.c.d.d) game.resultScene);
			}
		}
	}
}
