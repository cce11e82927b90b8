/*
 * Runs the per-tick bookkeeping of a running level. It lowers the frozen time of both player tanks
 * and every enemy tank, restoring each one when its time runs out. It also lowers the owner's wall
 * countdown and alternates the blink phase between 1 and 5 during the countdown's last 3.0 units.
 * Outside Running a tick does nothing.
 */
package com.garvobex.tanks.playtank.menu;

class BlinkTimerHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    /**
     * Blink timer: it starts at 0.2 and loses 0.1 per tick inside the blink window, so the phase
     * flips every second tick (0.2, 0.1, 0.0, flip).
     */
    private float timer;
    /**
     * Phase handed to setBlinkPhase; it is only ever 1 or 5, and it goes back to 1 when the
     * countdown ends.
     */
    private int phase;

    BlinkTimerHandler(LevelScene owner) {
        this.owner = owner;
        
        this.phase = 1;
        this.timer = 0.2f;
    }
    
    @Override
    public void a(final org.andengine.b.b.c.b timerHandler) {
        // Manage the various shields
        if (owner.state==GameState.Running) {
            // Manage shields
            for (int i = 0; i < 2; i++) {
                // Empty player slots and tanks without a sprite are skipped; when frozenTime
                // reaches zero it is clamped to 0 and the sprite gets w() and h(1.0f).
                if (owner.playerTanks[i]!=null && owner.playerTanks[i].getSprite()!=null) {
                    if (owner.playerTanks[i].frozenTime>0.0f) {
                        owner.playerTanks[i].frozenTime -= 0.1f;
                        if (owner.playerTanks[i].frozenTime<=0.0f) {
                            owner.playerTanks[i].frozenTime = 0.0f;
                            owner.playerTanks[i].getSprite().w();
                            owner.playerTanks[i].getSprite().h(1.0f);
                        }
                    }
                }
            }
            
            // Manage freeze
            for (int i=owner.enemyTanks.length-1; i>=0; i--) {
                // An exception on one enemy is swallowed so the rest of the array still counts
                // down; an enemy whose time runs out is set moving again.
                try {
                    if (owner.enemyTanks[i]!=null) {
                        if (owner.enemyTanks[i].frozenTime>0.0f) {
                            owner.enemyTanks[i].frozenTime -= 0.1f;
                            if (owner.enemyTanks[i].frozenTime<=0.0f) {
                                owner.enemyTanks[i].frozenTime = 0.0f;
                                owner.enemyTanks[i].setMoving(true);
                            }
                        }
                    }
                } catch(Exception e) {
                }
            }
            
            // Manage countdown
            if (owner.wallCountdown>0) {
                owner.wallCountdown -= 0.1f;
            }
            else {
                // With the countdown already at zero the tick ends here, so the blink and reset
                // steps run only while a countdown is active or on the tick it crosses zero.
                return;
            }
            
            // From 3.0 it takes about 30 ticks of 0.1 to reach zero, and setBlinkPhase is called
            // on each of them.
            if (owner.wallCountdown <= 3.0f && owner.wallCountdown > 0) {
                timer -= 0.1f;
                
                // Execute blink
                owner.setBlinkPhase(phase);
                
                // Switch phase when the blink timer runs out
                if (timer<=0.0f) {
                    // Reset timer
                    timer = 0.2f;
                    
                    // Change phase
                    if (this.phase==1) {
                        this.phase = 5;
                    }
                    else {
                        this.phase = 1;
                    }
                }
            }
            
            if (owner.wallCountdown<=0) {
                owner.wallCountdown = 0.0f;
                
                owner.setBlinkPhase(1);
                
                this.phase = 1;
                this.timer = 0.2f;
            }
        }
        else {
            return;
        }
    }

}
