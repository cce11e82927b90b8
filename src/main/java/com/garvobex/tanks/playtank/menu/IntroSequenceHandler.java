package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class IntroSequenceHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    private int step;

    IntroSequenceHandler(LevelScene my) {
        this.owner = my;
        
        this.step = 0;
    }

    public void a(org.andengine.b.b.c.b pTimerHandler) {
        step++;
        
        switch (step) {
            case 6:
                if (GameConfig.soundAllEnabled) {
                    owner.hud.star1Sound.d();
                }
                owner.introBadgeOne.b(1);
                owner.introBadgeOne.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                
                owner.introSequence.b(owner.introStarOne);
                break;
            case 11:
                owner.introStarOne.a(false);
                
                if (owner.level.starCount>=2) {
                    if (GameConfig.soundAllEnabled) {
                        owner.hud.star2Sound.d();
                    }
                    owner.introBadgeTwo.b(1);
                    owner.introBadgeTwo.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                    
                    owner.introSequence.b(owner.introStarTwo);
                }
                break;
            case 16:
                owner.introStarTwo.a(false);
                
                if (owner.level.starCount==3) {
                    if (GameConfig.soundAllEnabled) {
                        owner.hud.star3Sound.d();
                    }
                    owner.introBadgeThree.b(1);
                    owner.introBadgeThree.a(new org.andengine.c.a.j(0.75f, 1.5f, 1.0f));
                    
                    owner.introSequence.b(owner.introStarThree);
                }
                break;
            case 21:
                owner.introStarThree.a(false);

                // Sequence into remaining
                owner.introSequence.b(owner.remainingLabel);
                
                // Sequence into score
                owner.introSequence.b(owner.scoreLabel);
                
                break;
            case 22:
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
                    owner.scoreTwo += 10;

                    // Check if the players need to level up
                    if (owner.mode == 1) {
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
                    owner.introSequence.b(owner.introEnd);
                    
                    // Add to scene
                    owner.engine.a((org.andengine.c.d.d) owner.introEnd);
                }
                break;
        }
    }
}
