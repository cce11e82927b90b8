/*
 * On each timer tick, sends the level scene's sync message and then receives one, in that order.
 */
package com.garvobex.tanks.playtank.menu;

class StateSyncHandler implements org.andengine.b.b.c.a {
    
    final LevelScene owner;
    
    StateSyncHandler(LevelScene owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(org.andengine.b.b.c.b timer) {
        owner.sendSyncMessage();
        
        owner.receiveSyncMessage();
    }
}
