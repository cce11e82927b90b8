/*
 * Counts timer ticks. On exactly the fifth tick it passes the remaining and score labels to the
 * end panel's b and plays the game over sound if sound is on.
 */
package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

class GameOverSequenceHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    /**
     * Keeps growing past 5, so the block runs only once for each handler instance.
     */
    private int ticks;

    GameOverSequenceHandler(LevelScene owner) {
        this.owner = owner;
        
        this.ticks = 0;
    }

    public void a(org.andengine.b.b.c.b pTimerHandler) {
        // Count ticks
        ticks++;
        
        // After five ticks, sequence the remaining label
        if (ticks==5) {
            owner.endPanel.b(owner.remainingLabel);
            
            // Sequence into score
            owner.endPanel.b(owner.scoreLabel);
            
            // Sound
            if (GameConfig.soundAllEnabled) {
                owner.hud.gameOverSound.d();
            }
        }
    }
}
