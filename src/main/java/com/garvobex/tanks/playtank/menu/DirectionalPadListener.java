package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class DirectionalPadListener implements org.andengine.b.a.a.a.d {
	final LevelScene2 screen;
	private boolean actionDone;
	
	DirectionalPadListener(LevelScene2 levelScene) {

        this.screen = levelScene;
        actionDone = false;
    }

    /**
     * @param pX The relative X value of the DirectionalPad. Range: -1 .. 1
     * @param pY The relative Y value of the DirectionalPad. Range: -1 .. 1
     */
    @Override
    public void a(org.andengine.b.a.a.a.a control, float pX, float pY) {
        if(this.screen.state == GameState3.Running) {
            if(screen.playerTank != null && screen.playerTank.getState() == 2 && !(screen.playerTank.counter > 0)) {
        		this.screen.playerTank.setHidden(true);
            	if(pX == 1) {
        			actionDone = false;
        			this.screen.playerTank.isWalkable(4);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
            	else if (pX == -1) {
        			actionDone = false;
        			this.screen.playerTank.isWalkable(3);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
            	else if (pY == 1) {
        			actionDone = false;
        			this.screen.playerTank.isWalkable(2);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
        		else if (pY == -1) {
        			actionDone = false;
        			this.screen.playerTank.isWalkable(1);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
        		else {
        			this.screen.playerTank.setHidden(false);
        		}

                if(screen.playerTank.isActive()) {
                	if(GameConfig.soundAllEnabled) {
                        if(GameConfig.soundMoveEnabled) {
                            if(!this.screen.gameScene.moveSound.i()) {
                                this.screen.gameScene.moveSound.d();
                            }
                        }
                	}
                }
                else if(screen.gameScene.moveSound.i()) {
                    this.screen.gameScene.moveSound.e();
                    this.screen.gameScene.moveSound.a(0);
                }
            	if(screen.playerTank.isActive()) {
                    if(screen.respawnPending) {
                    	screen.respawnTimer = 56.0f;
                    	screen.respawnPending = false;
                    }

                    int i = screen.playerTank.getTexture().S();
                    if((i + 1) % 2 == 0) {
                        --i;
                    }
                    else {
                        ++i;
                    }

                    this.screen.playerTank.getTexture().b(i);
                }
                else if(screen.isTankBlocked()) {
                    if(!actionDone) {
                        actionDone = true;
                        if(GameConfig.soundAllEnabled) {
                            this.screen.gameScene.blockedSound.d();
                        }

                        screen.respawnTimer = 56.0f;
                        screen.respawnPending = true;
                    }
                }
            }
        }
        return;
    }


}
