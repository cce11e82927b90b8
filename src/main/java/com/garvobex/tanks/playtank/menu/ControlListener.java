/*
 * Turns analog pad directions into tank movement. In mode 1 it turns and moves player tank 0
 * directly and starts or stops the move sound. It also swaps the tank's animation frame on each
 * successful move. When a move is blocked on sand, it plays a sound once and starts a timed hold
 * through the owner's hold fields. In any other mode it only records a one-character direction
 * code for player tank 1 and drives the same move sound. Outside Running nothing happens.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.map.TankUtils;

class ControlListener implements org.andengine.b.a.a.a.d {

    final LevelScene owner;
    
    /**
     * True while the last input in the non-mode-1 branch carried one of the four directions; it
     * decides whether the move sound runs.
     */
    private boolean directionSet = false;
    /**
     * Set when the blocked-on-sand response has fired and cleared by every new direction, so that
     * response fires at most once per direction input.
     */
    private boolean moveLatched = false;

    ControlListener(LevelScene owner) {
        this.owner = owner;
        
        directionSet = false;
        moveLatched = false;
    }
    
    public void a(org.andengine.b.a.a.a.a analogPadControl, final float directionX, final float directionY) {
        if (owner.state==GameState.Running) {
            if (owner.mode==1) {
                // Input counts only when the tank exists and getState() returns 2; a tank with
                // frozenTime above zero returns before anything changes, so its moving flag and
                // sound stay as they were.
                if (owner.playerTanks[0] != null && owner.playerTanks[0].getState()==2) {
                    // Shielded tanks can't move
                    if (owner.playerTanks[0].frozenTime>0.0f) {
                        return;
                    }
                    
                    owner.playerTanks[0].setMoving(true);

                    // Only exact values count: directionX 1 or -1 gives turn codes 4 and 3, and
                    // directionY 1 or -1 gives 2 and 1, with X checked first; a partial deflection
                    // such as 0.7 falls to the stop branch.
                    if (directionX == 1 ) {
                        moveLatched = false;

                        owner.playerTanks[0].turnTo(4);
                        owner.playerTanks[0].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[1]);
                    } else if (directionX == -1 ) {
                        moveLatched = false;

                        owner.playerTanks[0].turnTo(3);
                        owner.playerTanks[0].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[1]);
                    } else if (directionY == 1) {
                        moveLatched = false;
                        owner.playerTanks[0].turnTo(2);
                        owner.playerTanks[0].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[1]);
                    } else if (directionY == -1 ) {
                        moveLatched = false;
                        
                        owner.playerTanks[0].turnTo(1);
                        owner.playerTanks[0].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[1]);
                    } else {
                        owner.playerTanks[0].setMoving(false);
                    }

                    // isMoving() is read after turnTo and tryMoveAgainst have run, so the sound
                    // and the branches below follow whatever state the move attempt left.
                    if (owner.playerTanks[0].isMoving()) {
                        if (GameConfig.soundAllEnabled) {
                            if (GameConfig.soundMoveEnabled && !owner.hud.moveMusic.i()) {
                                // Kick off the move loop
                                owner.hud.moveMusic.d();
                            }
                        }
                    } else {
                        if (owner.hud.moveMusic.i()) {
                            // Stop and go back to first position
                            owner.hud.moveMusic.e();
                            owner.hud.moveMusic.a(0);
                        }
                    }

                    if (owner.playerTanks[0].isMoving()) {
                        // A successful move cancels any hold in progress and puts holdTimerOne
                        // back to its start value of 56.
                        if (owner.holdingOne) {
                            owner.holdTimerOne = 56.0f;
                            owner.holdingOne = false;
                        }
                        
                        // Get current animation
                        int animation = owner.playerTanks[0].getSprite().S();
                        // Frames are swapped within pairs: an odd frame steps down one and an even
                        // frame steps up one, so 2 becomes 3 and 3 becomes 2.
                        if ((animation+1) % 2 == 0) {
                            animation--;
                        }
                        else {
                            animation++;
                        }
                        
                        owner.playerTanks[0].getSprite().b(animation);
                    } else {
                        // Blocked: play the lock sound once and start holding the move
                        if (owner.isOnSand(0) && !moveLatched) {
                            // Mark as latched
                            moveLatched = true;
                            
                            // Play locked sound
                            if (GameConfig.soundAllEnabled) {
                                owner.hud.slipperySound.d();
                            }
                            
                            // Start holding
                            owner.holdTimerOne = 56.0f;
                            owner.holdingOne = true;
                        }
                    }
                }
            } else {
                if (owner.playerTanks[1] != null && owner.playerTanks[1].getState()==2) {
                    // Shielded tanks can't move
                    if (owner.playerTanks[1].frozenTime>0.0f) {
                        return;
                    }

                    // The codes match the mode-1 turn codes: "4" and "3" for directionX 1 and -1,
                    // "2" and "1" for directionY 1 and -1, and "N" for anything else.
                    if (directionX == 1 ) {
                        // Mark as set
                        directionSet = true;

                        owner.directionCode = "4";
                    } else if (directionX == -1 ) {
                        // Mark as set
                        directionSet = true;

                        owner.directionCode = "3";
                    } else if (directionY == 1) {
                        // Mark as set
                        directionSet = true;

                        owner.directionCode = "2";
                    } else if (directionY == -1 ) {
                        // Mark as set
                        directionSet = true;

                        owner.directionCode = "1";
                    } else {
                        // Mark as not set
                        directionSet = false;

                        owner.directionCode = "N";
                    }
                    
                    if (directionSet) {
                        if (GameConfig.soundAllEnabled) {
                            if (GameConfig.soundMoveEnabled && !owner.hud.moveMusic.i()) {
                                // Kick off the move loop
                                owner.hud.moveMusic.d();
                            }
                        }
                    } else {
                        if (owner.hud.moveMusic.i()) {
                            // Stop and go back to first position
                            owner.hud.moveMusic.e();
                            owner.hud.moveMusic.a(0);
                        }
                    }
                }
            }
        }
    }

}
