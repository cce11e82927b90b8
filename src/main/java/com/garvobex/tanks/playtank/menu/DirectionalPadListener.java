/*
 * Turns directional-pad input into player tank movement on a SinglePlayerBattleScene. It acts only
 * while Running, while the tank's state is 2 and while it is not frozen. A pad value of exactly 1
 * or -1 on an axis turns the tank to direction 4, 3, 2 or 1 and moves it; any other value marks
 * the tank inactive. The HUD moveMusic is then kept in step with the active flag, and the sprite
 * frame alternates while moving. When the tank stops on sand, a slide of 56 is started for
 * PlayerSlideHandler to carry out.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class DirectionalPadListener implements org.andengine.b.a.a.a.d {
	final SinglePlayerBattleScene screen;
	/**
	 * Ensures the sand slide and its sound start only once per stop. It is cleared whenever a
	 * direction is pressed.
	 */
	private boolean slideSoundPlayed;
	
	DirectionalPadListener(SinglePlayerBattleScene battle) {

        this.screen = battle;
        slideSoundPlayed = false;
    }

    /**
     * @param pX The relative X value of the DirectionalPad. Range: -1 .. 1
     * @param pY The relative Y value of the DirectionalPad. Range: -1 .. 1
     */
    @Override
    public void a(org.andengine.b.a.a.a.a control, float pX, float pY) {
        if(this.screen.state == GameState.Running) {
            if(screen.playerTank != null && screen.playerTank.getState() == 2 && !(screen.playerTank.frozenTime > 0)) {
        		this.screen.playerTank.setActive(true);
            	// X is checked before Y, so a diagonal at (1, 1) turns to 4 only. Exact equality
            	// means a partial deflection such as 0.7 leaves the tank inactive.
            	if(pX == 1) {
        			slideSoundPlayed = false;
        			this.screen.playerTank.turnTo(4);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
            	else if (pX == -1) {
        			slideSoundPlayed = false;
        			this.screen.playerTank.turnTo(3);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
            	else if (pY == 1) {
        			slideSoundPlayed = false;
        			this.screen.playerTank.turnTo(2);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
        		else if (pY == -1) {
        			slideSoundPlayed = false;
        			this.screen.playerTank.turnTo(1);
        			this.screen.playerTank.move(this.screen.tileMap, this.screen.enemyTanks);
        		}
        		else {
        			this.screen.playerTank.setActive(false);
        		}

                if(screen.playerTank.isActive()) {
                	if(GameConfig.soundAllEnabled) {
                        if(GameConfig.soundMoveEnabled) {
                            if(!this.screen.hud.moveMusic.i()) {
                                this.screen.hud.moveMusic.d();
                            }
                        }
                	}
                }
                else if(screen.hud.moveMusic.i()) {
                    this.screen.hud.moveMusic.e();
                    this.screen.hud.moveMusic.a(0);
                }
            	if(screen.playerTank.isActive()) {
                    // Pressing a direction during a slide cancels it: slideDistance resets to 56
                    // and sliding becomes false, so PlayerSlideHandler stops moving the tank.
                    if(screen.sliding) {
                    	screen.slideDistance = 56.0f;
                    	screen.sliding = false;
                    }

                    int i = screen.playerTank.getSprite().S();
                    // Flips the frame index within its pair: 0 becomes 1, 1 becomes 0, 4 becomes 5
                    // and 5 becomes 4.
                    if((i + 1) % 2 == 0) {
                        --i;
                    }
                    else {
                        ++i;
                    }

                    this.screen.playerTank.getSprite().b(i);
                }
                else if(screen.isPlayerOnSand()) {
                    if(!slideSoundPlayed) {
                        slideSoundPlayed = true;
                        if(GameConfig.soundAllEnabled) {
                            this.screen.hud.slipperySound.d();
                        }

                        screen.slideDistance = 56.0f;
                        screen.sliding = true;
                    }
                }
            }
        }
        return;
    }


}
