package com.garvobex.tanks.playtank.menu;

class RefreshHandler implements org.andengine.b.b.c.a {
    
    final LevelScene owner;
    
    RefreshHandler(LevelScene my) {
        this.owner = my;
    }
    
    @Override
    public void a(org.andengine.b.b.c.b timer) {
        owner.sendSyncMessage();
        
        owner.receiveSyncMessage();
    }
}
