package com.garvobex.tanks.playtank.menu;

class PendingUpdateHandler implements org.andengine.b.b.c.a {

    final LevelScene owner;
    
    PendingUpdateHandler(LevelScene my) {
        this.owner = my;
    }
    
    public void a(final org.andengine.b.b.c.b timerHandler) {
        if (owner.state==GameState.Running && owner.helpPanel!=null) {
            owner.updateHelpPanel();
        }
    }
}
