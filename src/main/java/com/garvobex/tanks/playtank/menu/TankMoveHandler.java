/*
 * Carries on timed moves for both player tanks on every running tick, for players whose holding
 * flag is set and whose tank exists. Each tick lowers the hold timer by the tank's speed and tries
 * one move, passing the tile grid, the enemy list and the other player tank. It ends the hold once
 * the timer is used up and swaps the animation frame while the tank moves. Both players follow the
 * same steps.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.map.TankUtils;

class TankMoveHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    TankMoveHandler(LevelScene owner) {
        this.owner = owner;
    }
        
    @Override
    public void a(final org.andengine.b.b.c.b timerHandler) {
        // Check for auto move
        if (owner.state==GameState.Running) {
            if (owner.holdingOne && owner.playerTanks[0]!=null) {
                // Stop holding if the tank is not of type 2 or is shielded (while the tank is gone, nothing moves)
                if (owner.playerTanks[0]==null || owner.playerTanks[0].getState()!=2 || owner.playerTanks[0].frozenTime>0.0f) {
                    owner.playerTanks[0].setMoving(false);
                    owner.holdTimerOne = 56.0f;
                    owner.holdingOne = false;
                }
                
                // Worked example: starting from 56 with getSpeed() returning 4, the timer reaches
                // 0 after 14 ticks, giving 14 move attempts before the hold stops and resets.
                owner.holdTimerOne -= owner.playerTanks[0].getSpeed();
                owner.playerTanks[0].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[1]);
                if (owner.holdTimerOne<=0) {
                    owner.playerTanks[0].setMoving(false);
                    owner.holdTimerOne = 56.0f;
                    owner.holdingOne = false;
                }
                
                // Alternate the animation frame while moving
                if (owner.playerTanks[0].isMoving()) {
                    // Rotate the animation
                    int animation = owner.playerTanks[0].getSprite().S();
                    // Same pair swap as in ControlListener: odd frames step down and even frames
                    // step up, so frames 0 and 1 alternate.
                    if ((animation+1) % 2 == 0) {
                        animation--;
                    }
                    else {
                        animation++;
                    }
                    
                    owner.playerTanks[0].getSprite().b(animation);
                }
            }
            if (owner.holdingTwo && owner.playerTanks[1]!=null) {
                // Stop holding if the tank is not of type 2 or is shielded (while the tank is gone, nothing moves)
                if (owner.playerTanks[1]==null || owner.playerTanks[1].getState()!=2 || owner.playerTanks[1].frozenTime>0.0f) {
                    owner.playerTanks[1].setMoving(false);
                    owner.holdTimerTwo = 56.0f;
                    owner.holdingTwo = false;
                }
                
                owner.holdTimerTwo -= owner.playerTanks[1].getSpeed();
                // Player two's move passes playerTanks[0] as the last argument, mirroring player
                // one.
                owner.playerTanks[1].tryMoveAgainst(owner.tileGrid, TankUtils.toList(owner.enemyTanks), owner.playerTanks[0]);
                if (owner.holdTimerTwo<=0) {
                    owner.playerTanks[1].setMoving(false);
                    owner.holdTimerTwo = 56.0f;
                    owner.holdingTwo = false;
                }
                
                // Alternate the animation frame while moving
                if (owner.playerTanks[1].isMoving()) {
                    // Rotate the animation
                    int animation = owner.playerTanks[1].getSprite().S();
                    if ((animation+1) % 2 == 0) {
                        animation--;
                    }
                    else {
                        animation++;
                    }
                    
                    owner.playerTanks[1].getSprite().b(animation);
                }
            }
        }
    }
}
