/*
 * On each timer tick, advances the owner's bullets through updateBullets, but only while the game
 * state is Running.
 */
package com.garvobex.tanks.playtank.menu;

class BulletUpdater implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    BulletUpdater(LevelScene owner) {
        this.owner = owner;
    }
    
    public void a(final org.andengine.b.b.c.b timerHandler) {
        if (owner.state==GameState.Running) {
            owner.updateBullets();
        }
    }
}
