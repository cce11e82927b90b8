package com.garvobex.tanks.playtank.menu;

class SecondaryRefreshHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    SecondaryRefreshHandler(LevelScene my) {
        this.owner = my;
    }

    @Override
    public void a(org.andengine.b.b.c.b timer) {
        owner.sendInputMessage();
        
        owner.receiveInputMessage();
    }
    
}
