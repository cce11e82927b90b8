/*
 * Runs the win screen as a script driven by ticks. Tick 6 shows the first star, and ticks 11 and
 * 16 show the second and third when starCount allows. Tick 21 brings in the remaining and score
 * labels. From tick 22 the handler stays on step 22 and moves remaining bonus points into the
 * scores, one point per tick. When the points reach minPoints, it copies the scores and tank
 * levels into the owner's level and brings in the continue button.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class WinSequenceHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    private int step;

    WinSequenceHandler(LevelScene owner) {
        this.owner = owner;
        
        this.step = 0;
    }

    public void a(org.andengine.b.b.c.b pTimerHandler) {
        // Steps without a case (1 to 5, 7 to 10, 12 to 15, 17 to 20, and everything past 22 once
        // counting is done) do nothing.
        step++;
        
        switch (step) {
            case 6:
                if (GameConfig.soundAllEnabled) {
                    owner.hud.star1Sound.d();
                }
                // Each star gets b(1) and a new j modifier with the same three values, and its
                // spark goes to the end panel; that spark gets a(false) five steps later, even
                // when its star was skipped.
                owner.endStar1.b(1);
                owner.endStar1.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                
                owner.endPanel.b(owner.endSpark1);
                break;
            case 11:
                owner.endSpark1.a(false);
                
                // A starCount of 2 or 3 shows the second star; only exactly 3 shows the third.
                if (owner.level.starCount>=2) {
                    if (GameConfig.soundAllEnabled) {
                        owner.hud.star2Sound.d();
                    }
                    owner.endStar2.b(1);
                    owner.endStar2.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                    
                    owner.endPanel.b(owner.endSpark2);
                }
                break;
            case 16:
                owner.endSpark2.a(false);
                
                if (owner.level.starCount==3) {
                    if (GameConfig.soundAllEnabled) {
                        owner.hud.star3Sound.d();
                    }
                    owner.endStar3.b(1);
                    owner.endStar3.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                    
                    owner.endPanel.b(owner.endSpark3);
                }
                break;
            case 21:
                owner.endSpark3.a(false);

                // Sequence into remaining
                owner.endPanel.b(owner.remainingLabel);
                
                // Sequence into score
                owner.endPanel.b(owner.scoreLabel);
                
                break;
            case 22:
                // This decrement cancels the next tick's increment, so case 22 repeats every tick
                // until the else branch adds one back.
                step--;
                
                // Tick up remaining bonus points and transfer to overall score
                if (owner.remainingPoints>owner.minPoints) {
                    if (GameConfig.soundAllEnabled) {
                        owner.hud.statisticSound.d();
                    }
                    
                    // Decrement remaining points
                    owner.remainingPoints --;
                    
                    // Increment score
                    owner.scoreOne += 10;
                    // Both scores rise by 10 per point in every mode; with 30 remaining points and
                    // minPoints 0, counting takes 30 ticks and adds 300 to each score.
                    owner.scoreTwo += 10;

                    // Check if the players need to level up
                    if (owner.mode == 1) {
                        // Score minus 21 is the figure the label shows; a tank levels up when that
                        // figure lands on a multiple of 25000 (for example, scoreOne 25021), and
                        // only while its level is below 9. This check runs in mode 1 only.
                        if ((owner.scoreOne-21) % 25000 == 0) {
                            if (owner.playerTanks[0] != null && owner.playerTanks[0].getLevel() < 9) {
                                // Play level up
                                if (GameConfig.soundAllEnabled) {
                                    owner.hud.lifeSound.d();
                                }

                                // Update level
                                owner.playerTanks[0].setLevel(owner.playerTanks[0].getLevel() + 1);
                            }
                        }

                        if ((owner.scoreTwo-21) % 25000 == 0) {
                            if (owner.playerTanks[1] != null && owner.playerTanks[1].getLevel() < 9) {
                                // Play level up
                                if (GameConfig.soundAllEnabled) {
                                    owner.hud.lifeSound.d();
                                }

                                // Update level
                                owner.playerTanks[1].setLevel(owner.playerTanks[1].getLevel() + 1);
                            }
                        }
                    }
                    
                    // Update label
                    owner.remainingLabel.a(TankUtils.formatTime(owner.remainingPoints) + owner.remainingSuffix);
                    // Mode 1 shows player one's score and other modes show player two's, each
                    // minus 21.
                    if (owner.mode== 1) {
                        owner.scoreLabel.a(owner.scorePrefix + (owner.scoreOne-21));
                    }
                    else {
                        owner.scoreLabel.a(owner.scorePrefix + (owner.scoreTwo-21));
                    }
                }
                else {
                    // Copy score
                    owner.level.score = owner.scoreOne;
                    owner.level.scoreTwo = owner.scoreTwo;

                    // Copy level
                    owner.level.tankLevel = (owner.playerTanks[0]!=null) ? owner.playerTanks[0].getLevel(): 0;
                    owner.level.tankLevelTwo = (owner.playerTanks[1]!=null) ? owner.playerTanks[1].getLevel(): 0;

                    // Threshold met, proceed to final sequence
                    step++;

                    // Sequence into end
                    owner.endPanel.b(owner.continueButton);
                    
                    // Add to scene
                    owner.mainScene.a(owner.continueButton);
                }
                break;
        }
    }
}
