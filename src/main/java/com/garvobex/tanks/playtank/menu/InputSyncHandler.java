/*
 * On every timer tick, the owner first sends its input message and then receives one, whatever the
 * game state.
 */
package com.garvobex.tanks.playtank.menu;

class InputSyncHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    InputSyncHandler(LevelScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.b.b.c.b timer) {
        owner.sendInputMessage();
        
        owner.receiveInputMessage();
    }
    
}
